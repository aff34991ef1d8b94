/*
 * Adapts one RxJava 1 Subscriber to many unrelated presenters: the integer type decides how target
 * is cast and which view or presenter method each onNext, onError and onCompleted call reaches.
 * Success items go straight to a view, through handleProfile for profile responses, or through
 * handleBasicResponse, which branches on return codes. For HTTP failures, most error paths read
 * the error body once, wrap it in a StringBodyException, and parse it to choose a specific view
 * error before falling back to the presenter's handleError. Types 13 and 14 forward every signal
 * to another subscriber.
 */
package app.auth2;

import android.os.Bundle;

import com.evtario.sportpesa.authmodule.data.models.ProfileResponse;
import com.evtario.sportpesa.authmodule.data.models.RecoverUsernameError;
import com.evtario.sportpesa.authmodule.data.models.ResetCodeExpiration;
import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;
import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;
import com.evtario.sportpesa.commonmodule.data.network.error.APIError;
import com.evtario.sportpesa.commonmodule.data.network.error.RetrofitErrorHandler;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.StringBodyException;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawResponse;

import app.auth.support.StringRes;

import app.mvp.TransactionsPresenter;
import app.mvp.TransactionsView;

import app.dravenor.ApiView;
import app.dravenor.DraveNorPresenter;

import app.chat.ChatView;
import app.chat.ViewPresenter;

import app.resources2.StringIds;

import app.config3.CountryConfig;

import deposit.PendingDepositHandler;
import deposit.PendingDepositView;

import java.io.IOException;
import java.util.AbstractMap;

import logging.Logger;

import okhttp3.ResponseBody;

import profile.ProfilePresenter;
import profile.ProfileView;

import app.auth.mvp.ResetPasswordPresenter;
import app.auth.mvp.ResetPasswordView;

import registration.LoadingIndicator;
import registration.LoadingIndicatorView;
import registration.RegistrationStep3Presenter;
import registration.RegistrationStep3View;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Producer;
import rx.Subscriber;

import rxutil.ProducerSubscriber;

import signup.FormView;
import signup.ViewReferences;

import session.events.RegistrationPresenter;
import session.events.RegistrationView;

import text.StringUtils;

import app.ui3.ValueUtils;

import reset.ResetPasswordStepView;
import reset.ResetPasswordStepPresenter;

import cancelwithdraw.CancelWithdrawPresenter;
import cancelwithdraw.CancelWithdrawView;

public final class ResponseSubscriber extends Subscriber {
	// Selects which presenter callback this subscriber serves.
	public final int type;
	/**
	 * The type decides the class of this object: 0 AccountPresenter, 1 ProfilePresenter, 2
	 * ResetPasswordPresenter, 3 PendingDepositHandler, 4 RegistrationPresenter, 5
	 * LoadingIndicator, 6 RegistrationStep3Presenter, 7 ViewReferences, 8
	 * ResetPasswordStepPresenter, 9 ViewPresenter, 10 CancelWithdrawPresenter, 11
	 * DraveNorPresenter, 12 TransactionsPresenter, 13 ProducerSubscriber, 14 Subscriber. A
	 * mismatched pair fails with ClassCastException at the first callback that casts it.
	 */
	public final Object target;

	/**
	 * The caller must pass a type that matches the class of source, as listed for target; a type
	 * with no case makes every callback drop its signal.
	 */
	public ResponseSubscriber(Object source, int idx) {
		type = idx;
		target = source;
	}

	/**
	 * Type 1 treats the target as a ProfilePresenter, and every other type treats it as a
	 * DraveNorPresenter. A null response or a null profile produces no view call.
	 */
	public final void handleProfile(ProfileResponse response) {
		switch (type) {
			default:
				// Complete means non-blank first name, last name and date of birth, with the date
				// not equal to the literal "Invalid date"; for example, both names set and dob
				// "Invalid date" gives onProfileIncomplete.
				if (response != null && response.getProfile() != null) {
					UserProfile profile = response.getProfile();
					boolean hasFirst = ValueUtils.isNotBlank(profile.getfName());
					boolean hasLast = ValueUtils.isNotBlank(profile.getlName());
					boolean hasDob = ValueUtils.isNotBlank(profile.getDob()) && !profile.getDob().equals("Invalid date");
					if (hasFirst && hasLast && hasDob) {
						((ApiView)((DraveNorPresenter)target).viewState).onProfileComplete();
					} else {
						((ApiView)((DraveNorPresenter)target).viewState).onProfileIncomplete();
					}
				}
				break;
			case 1:
				if (response != null && response.getProfile() != null) {
					((ProfilePresenter)target).userProfile = response.getProfile();
					String[] creds = ((AppPreferences)((ProfilePresenter)target).preferences).getCredentials();
					String newUserName = ((AppPreferences)((ProfilePresenter)target).preferences).getUsername();
					((ProfileView)((ProfilePresenter)target).viewState).showProfile(((ProfilePresenter)target).userProfile, newUserName, creds[0], creds[1]);
					AbstractMap profiles = ((AppPreferences)((ProfilePresenter)target).preferences).getSavedUsers();
					// A null saved-users map counts as not saved, so the view is told the current
					// username is not stored.
					if (profiles == null || !profiles.containsKey(newUserName)) {
						((ProfileView)((ProfilePresenter)target).viewState).onUserNotSaved();
					}
					((ProfilePresenter)target).onProfileLoaded();
					((ProfilePresenter)target).handleCredentials(creds[0], creds[1]);
				}
		}
	}

	public final void handleBasicResponse(BasicResponse response) {
		switch (type) {
			case 0:
				if (response != null) {
					// Only result codes 32 and 46 get their own callbacks; any other code is
					// reported through onError with the server description.
					if (response.getRes() == 32) {
						((ResultListener) ((AccountPresenter) target).viewState)
							.onInfo(response.getDescription());
					} else if (response.getRes() == 46) {
						((ResultListener) ((AccountPresenter) target).viewState)
							.onStatus(response.getDescription());
					} else {
						((ResultListener) ((AccountPresenter) target).viewState)
							.onError(response.getDescription());
					}
				}
				break;

			case 2:
				if (response == null) {
					break;
				}
				// Return code 0 is success; any other code is turned by
				// APIError.getIndexOfErrorMessage into a message index for the view.
				if (response.getReturnCode() == 0) {
					((ResetPasswordPresenter) target)
						.settingsRepository.logEvent("Forgot_Username");
					((ResetPasswordView) ((ResetPasswordPresenter) target).viewState)
						.onSuccess();
				} else {
					((ResetPasswordView) ((ResetPasswordPresenter) target).viewState)
						.showErrorCode(APIError.getIndexOfErrorMessage(response.getReturnCode()));
				}
				break;

			case 3:
				// Any non-null response counts as success here, whatever codes it carries.
				if (response != null) {
					((PendingDepositView) ((PendingDepositHandler) target).viewState)
						.onRequestSuccess();
				}
				break;

			case 4:
				if (response == null) {
					break;
				}
				// The success test uses getRes and only in Tanzania builds, while the later
				// branches test getReturnCode; outside Tanzania every response falls through to
				// the return-code checks, and code 0 also ends in showRequestError.
				if (CountryConfig.isTanzania() && response.getRes() == 0) {
					((RegistrationPresenter)target).analytics.logEvent("Register_Step_1");
					if (((RegistrationPresenter)target).registrationParams != null) {
						((RegistrationView)((RegistrationPresenter)target).viewState).login(
							((RegistrationPresenter)target).registrationParams.getUsr(),
							((RegistrationPresenter)target).registrationParams.getPwd());
					} else {
						((RegistrationView)((RegistrationPresenter)target).viewState)
							.onRegistered();
						RegistrationPresenter p = (RegistrationPresenter) target;
						String username = p.registrationParams.getUsr();
						Bundle bundle = new Bundle();
						String channel;
						if (CountryConfig.isCasino()) {
							channel = "Android Casino App";
						} else {
							channel = "Android Sportbooks App";
						}
						// The event bundle repeats the username as userId, username and mobile,
						// and its channel text depends only on the casino build flag.
						bundle.putString("channel", channel);
						bundle.putString("userId", username);
						bundle.putString("username", username);
						bundle.putString("mobile", username);
						bundle.putString("verified", "true");
						p.analytics.logEventWithParams("successfulRegistration", bundle);
					}
				} else if (response.getReturnCode() == 52) {
					((RegistrationPresenter)target).analytics.logEvent("Register_Step_1");
					((RegistrationView)((RegistrationPresenter)target).viewState)
						.showVerification(((RegistrationPresenter)target).registrationParams);
				} else if (response.getReturnCode() == 46 && CountryConfig.isTanzania()) {
					((RegistrationView)((RegistrationPresenter)target).viewState)
						.showRequestError(APIError.getIndexOfErrorMessage(1006) - 1);
				} else {
					((RegistrationView)((RegistrationPresenter)target).viewState).showRequestError(APIError.getIndexOfErrorMessage(response.getReturnCode()));
				}
				break;

			case 5:
				if (response != null) {
					((LoadingIndicatorView)((LoadingIndicator)target).viewState)
						.onRequestSuccess();
				}
				break;

			// Any non-null response shows the success message without checking codes, then either
			// logs in with the saved parameters or reports onRegistered.
			case 6:
				if (response == null) {
					break;
				}
				((RegistrationStep3View)((RegistrationStep3Presenter)target).viewState)
					.showMessage(StringIds.success_response);
				if (((RegistrationStep3Presenter)target).registrationParams != null) {
					((RegistrationStep3View)((RegistrationStep3Presenter)target).viewState).login(
						((RegistrationStep3Presenter)target).registrationParams.getUsr(),
						((RegistrationStep3Presenter)target).registrationParams.getPwd());
				} else {
					((RegistrationStep3View)((RegistrationStep3Presenter)target).viewState).onRegistered();
				}
				break;

			case 7:
				if (response == null) {
					break;
				}
				// Return code 0 moves the form to its next step with the target's formData; any
				// other code is shown as a mapped error index.
				if (response.getReturnCode() == 0) {
					((ViewReferences)target).analytics.logEvent("Register_Step_1");
					((FormView)((ViewReferences)target).viewState).showNextStep(((ViewReferences)target).formData);
				} else {
					((FormView)((ViewReferences)target).viewState).showRequestError(APIError.getIndexOfErrorMessage(response.getReturnCode()));
				}
				break;
		}
	}

	@Override
	public final void onCompleted() {
		// Only the forwarding types 13 and 14 pass completion on; presenter types ignore it.
		switch (type) {
			case 14:
				((Subscriber)target).onCompleted();
				break;
			case 13:
				((ProducerSubscriber)target).actual.onCompleted();
				break;
		}
	}

	@Override
	public final void onError(Throwable e) {
		switch (type) {
			case 14:
				((Subscriber)target).onError(e);
				break;
			case 13:
				((ProducerSubscriber)target).actual.onError(e);
				break;
			case 12:
				((TransactionsPresenter)target).handleError(e);
				break;
			case 11:
				((DraveNorPresenter)target).handleError(e);
				break;
			case 10:
				((CancelWithdrawView) ((CancelWithdrawPresenter) target).viewState).onCancelWithdrawResult(false);
				break;
			// Errors for type 9 produce no call at all.
			case 9:
				break;
			case 8:
				// Type 8 passes the error to a static helper on ResetPasswordStepPresenter, not to
				// an instance method.
				ResetPasswordStepPresenter.dispatchError((ResetPasswordStepPresenter) target, e);
				break;
			case 7:
				((ViewReferences)target).handleError(e);
				break;
			case 6:
				try {
					// Only HTTP failures have a body to inspect; all other errors go to
					// handleError unchanged.
					if (!(e instanceof HttpException)) {
						((RegistrationStep3Presenter)target).handleError(e);
						break;
					}
					HttpException httpException = (HttpException) e;
					// Reading an OkHttp body consumes it, so the text is kept in a
					// StringBodyException for handleError instead of being read again.
					String body = httpException.response().errorBody().string();
					StringBodyException stringBodyException = new StringBodyException(httpException, body);
					BasicResponse basicResponse = ((RegistrationStep3Presenter)target).jsonParser
						.fromJson(body, BasicResponse.class);
					// South Africa builds show a validation error for return codes -2 through -5;
					// other codes, and all other countries, go to handleError with the exception
					// that carries the body.
					if (CountryConfig.isSouthAfrica()) {
						switch (basicResponse.getReturnCode()) {
							case -5:
							case -4:
							case -3:
							case -2:
								((RegistrationStep3View)((RegistrationStep3Presenter)target).viewState)
									.showValidationError();
								break;
							default:
								((RegistrationStep3Presenter)target).handleError(stringBodyException);
								break;
						}
					} else {
						((RegistrationStep3Presenter)target).handleError(stringBodyException);
					}
				} catch (IOException e1) {
					// If reading the body fails, the error is only logged and the view receives no
					// error call.
					Logger.log(
						StringUtils.newBuilder("RegisterStep3Za e=")
							.append(e.toString())
						.toString());
				}
				break;
			case 5:
				LoadingIndicator ch = (LoadingIndicator) target;
				// Return code 275 shows the server description and 276 a generic error; any other
				// code goes to handleError with the body attached.
				if (e instanceof HttpException) {
					HttpException httpException = (HttpException) e;
					// Without a response or an error body there is nothing to parse, so the raw
					// HttpException is passed on.
					if (httpException.response() != null && httpException.response().errorBody() != null) {
						ResponseBody errorBody = httpException.response().errorBody();
						try {
							String body = errorBody.string();
							StringBodyException stringBodyException = new StringBodyException(httpException, body);
							BasicResponse basicResponse = ch.jsonParser.fromJson(body, BasicResponse.class);
							if (basicResponse.getReturnCode() == 275) {
								((LoadingIndicatorView) ch.viewState).showDescriptionError(basicResponse.getDescription());
							} else if (basicResponse.getReturnCode() == 276) {
								((LoadingIndicatorView) ch.viewState).showGenericError();
							} else {
								ch.handleError(stringBodyException);
							}
						} catch (Exception e1) {
							ch.handleError(httpException);
						}
					} else {
						ch.handleError(httpException);
					}
				} else {
					ch.handleError(e);
				}
				break;

			case 4:
				RegistrationPresenter cv = (RegistrationPresenter) target;
				try {
					// Only an HttpException yields a Response; any other error, or a missing error
					// body, ends in handleError with the original throwable.
					Response response = e instanceof HttpException ? ((HttpException) e).response() : null;
					if (response != null) {
						ResponseBody errBody = response.errorBody();
						if (errBody != null) {
							String body = errBody.string();
							APIError apiError = RetrofitErrorHandler.parseError(body);
							// In Tanzania builds, a body containing "1366" takes priority over the
							// parsed code and shows the message indexed one below that of code
							// 1006.
							if (body.contains("1366") && CountryConfig.isTanzania()) {
								((RegistrationView)cv.viewState).showRequestError(APIError.getIndexOfErrorMessage(1006) - 1);
							} else {
								// A parsed error whose message index is 0, or a body that does not
								// parse, sends the original throwable to handleError.
								if (apiError != null && APIError.getIndexOfErrorMessage(apiError.getReturnCode()) != 0) {
									((RegistrationView) cv.viewState)
										.showRequestError(APIError.getIndexOfErrorMessage(apiError.getReturnCode()));
								} else {
									cv.handleError(e);
								}
							}
						} else {
							cv.handleError(e);
						}
					} else {
						cv.handleError(e);
					}
				} catch (IOException e1) {
					// A failure while reading the body also ends in handleError with the original
					// error, not with a StringBodyException.
					cv.handleError(e);
				}
				break;

			case 3:
				PendingDepositHandler handler = (PendingDepositHandler) target;
				if (e instanceof HttpException) {
					HttpException httpException = (HttpException) e;
					if (httpException.response() != null && httpException.response().errorBody() != null) {
						ResponseBody errorBody = httpException.response().errorBody();
						try {
							String body = errorBody.string();
							StringBodyException stringBodyException = new StringBodyException(httpException, body);
							BasicResponse basicResponse = handler.jsonParser.fromJson(body, BasicResponse.class);
							// The handling matches type 5, but for 275 and 276 the view first
							// handles the live chat button and receives this handler's simple
							// class name.
							if (basicResponse.getReturnCode() == 275) {
								((PendingDepositView) handler.viewState).handleErrForLiveChatButton(PendingDepositHandler.class.getSimpleName());
								((PendingDepositView) handler.viewState).showDescriptionError(basicResponse.getDescription());
							} else if (basicResponse.getReturnCode() == 276) {
								((PendingDepositView) handler.viewState).handleErrForLiveChatButton(PendingDepositHandler.class.getSimpleName());
								((PendingDepositView) handler.viewState).showGenericError();
							} else {
								handler.handleError(stringBodyException);
							}
						} catch (Exception e1) {
							handler.handleError(httpException);
						}
					} else {
						handler.handleError(httpException);
					}
				} else {
					handler.handleError(e);
				}
				break;

			case 2:
				ResetPasswordPresenter resetPasswordPresenter = (ResetPasswordPresenter)target;
				if (e instanceof HttpException) {
					HttpException httpException = (HttpException) e;
					if (httpException.response() != null && httpException.response().errorBody() != null) {
						ResponseBody errorBody = httpException.response().errorBody();
						try {
							String error = errorBody.string();
							StringBodyException stringBodyException = new StringBodyException(httpException, error);
							// The body is parsed before the status is checked, so a body that
							// fails to parse sends even a 404 or 429 to the catch and then to
							// handleError.
							RecoverUsernameError responese = resetPasswordPresenter.jsonParser.fromJson(error, RecoverUsernameError.class);
							// Status 404 shows the fixed incorrect-information message; 429 shows
							// the too-many-recovers message with the minutes parsed from the body;
							// any other status goes to handleError with the body attached.
							if (httpException.response().code() == 404) {
								((ResetPasswordView) resetPasswordPresenter.viewState).showError(StringRes.information_not_correct, StringRes.information_not_correct_desc);
							} else {
								if (httpException.response().code() == 429) {
									int minutes = responese.getMinutes();
									((ResetPasswordView) resetPasswordPresenter.viewState).showManyAttendsError(StringRes.too_many_recovers, StringRes.too_many_recovers_desc, minutes);
								} else {
									resetPasswordPresenter.handleError(stringBodyException);
								}
							}
						} catch (Exception e1) {
							resetPasswordPresenter.handleError(httpException);
						}
					} else {
						resetPasswordPresenter.handleError(httpException);
					}
				} else {
					resetPasswordPresenter.handleError(e);
				}
				break;

			case 1:
				((ProfilePresenter)target).handleError(e);
				break;

			case 0:
				AccountPresenter accountPresenter = (AccountPresenter)target;
				try {
					// Only Tanzania builds inspect the body: an HTTP 500 whose body contains
					// "1366" shows the message indexed one below that of code 1006, and every
					// other case, including a failed body read, ends in handleError with the
					// original throwable.
					if (CountryConfig.isTanzania() && e instanceof HttpException) {
						HttpException httpException = (HttpException) e;
						if (httpException.response() != null) {
							ResponseBody errorBody = httpException.response().errorBody();
							if (errorBody != null) {
								String errBody = errorBody.string();
								if (httpException.response().code() == 500 && errBody.contains("1366") && CountryConfig.isTanzania()) {
									((ResultListener)accountPresenter.viewState)
										.showRequestError(APIError.getIndexOfErrorMessage(1006) - 1);
								} else {
									accountPresenter.handleError(e);
								}
							} else {
								accountPresenter.handleError(e);
							}
						} else {
							accountPresenter.handleError(e);
						}
					} else {
						accountPresenter.handleError(e);
					}
				} catch (IOException e1) {
					accountPresenter.handleError(e);
				}
				break;
		}
	}

	@Override
	public final void onNext(Object item) {
		switch (type) {
			case 14:
				((Subscriber)target).onNext(item);
				break;
			case 13:
				((ProducerSubscriber)target).actual.onNext(item);
				break;
			case 12:
				// The balance is shown with the currency read from preferences at the moment the
				// item arrives.
				BalanceResponse balance = (BalanceResponse) item;
				if (balance != null) {
					TransactionsPresenter presenter = (TransactionsPresenter) target;
					((TransactionsView)presenter.viewState).showBalance(balance, ((AppPreferences)presenter.preferences).getCurrency());
				}
				break;
			// Types 11 and 1 share handleProfile, whose switch chooses the DraveNorPresenter or
			// the ProfilePresenter branch.
			case 11:
				handleProfile((ProfileResponse) item);
				break;
			case 10:
				WithdrawResponse withdrawResponse = (WithdrawResponse) item;
				if (withdrawResponse != null) {
					((CancelWithdrawView) ((CancelWithdrawPresenter) target).viewState).onCancelWithdrawResult(true);
				}
				break;
			case 9:
				ResponseBody response = (ResponseBody) item;
				if (response != null) {
					try {
						// The raw body is read as HTML text and shown unchanged; an IOException
						// while reading is only logged.
						String html = response.string();
						((ChatView) ((ViewPresenter) target).viewState).showHtmlContent(html);
					} catch (IOException e) {
						Logger.log(StringUtils.newBuilder("payGateCheckOut e=").append(e.getMessage()).toString());
					}
				}
				break;
			case 8:
				ResetCodeExpiration resetCodeExpiration = (ResetCodeExpiration) item;
				if (resetCodeExpiration != null) {
					// Times under 60 are shown as seconds and all others as whole minutes by
					// integer division; for example, 45 shows 45 seconds and 150 shows 2 minutes.
					if (resetCodeExpiration.getExpirationTime() < 60) {
						((ResetPasswordStepView)((ResetPasswordStepPresenter)target).viewState).showExpirationSeconds(resetCodeExpiration.getExpirationTime());
					} else {
						((ResetPasswordStepView)((ResetPasswordStepPresenter)target).viewState).showExpirationMinutes(resetCodeExpiration.getExpirationTime() / 60);
					}
				}
				break;
			// Types 0 and 2 through 7 all go through handleBasicResponse, which switches on the
			// type again.
			case 7:
				handleBasicResponse((BasicResponse) item);
				break;
			case 6:
				handleBasicResponse((BasicResponse) item);
				break;
			case 5:
				handleBasicResponse((BasicResponse) item);
				break;
			case 4:
				handleBasicResponse((BasicResponse) item);
				break;
			case 3:
				handleBasicResponse((BasicResponse) item);
				break;
			case 2:
				handleBasicResponse((BasicResponse) item);
				break;
			case 1:
				handleProfile((ProfileResponse) item);
				break;
			case 0:
				handleBasicResponse((BasicResponse) item);
				break;
		}
	}

	/**
	 * Pass-through form for type 14: super(subscriber, true) makes this subscriber share the
	 * subscription list of subscriber, so both report the same unsubscribed state, while every
	 * signal goes to source.
	 */
	public ResponseSubscriber(Subscriber subscriber, Subscriber source) {
		super(subscriber, true);
		type = 14;
		target = source;
	}

	@Override
	public final void setProducer(Producer p) {
		// Type 13 gives the producer to the wrapper's arbiter; every other type keeps the default
		// Subscriber behaviour.
		switch (this.type) {
			default:
				super.setProducer(p);
				break;
			case 13:
				((ProducerSubscriber)this.target).arbiter.setProducer(p);
				break;
		}
	}
}
