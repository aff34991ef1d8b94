/*
 * Declares the user-service endpoints for Retrofit, each returning an h_2 of the answer type. Most
 * paths start with a {version} segment filled from the first argument. The registration code, ZA
 * and IoM steps, username recovery, the older profile update and the document upload use fixed
 * paths instead. Form-encoded calls send each @Field as a form value, the @Body calls send a whole
 * params object, and the session token travels as the "token" header, except in setProfile, which
 * uses a "session" header.
 */
package com.evtario.sportpesa.authmodule.network.api;

import com.evtario.sportpesa.authmodule.data.models.DocumentsStatus;
import com.evtario.sportpesa.authmodule.data.models.ProfileResponse;
import com.evtario.sportpesa.authmodule.data.models.ResetCodeExpiration;
import com.evtario.sportpesa.authmodule.data.models.UploadFilesRequest;
import com.evtario.sportpesa.authmodule.data.params.PersonalDetailsRegIoM;
import com.evtario.sportpesa.authmodule.data.params.RegistrationIoMParams;
import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.data.params.RegistrationZaParams;
import com.evtario.sportpesa.authmodule.data.params.ResetPasswordParams;
import com.evtario.sportpesa.commonmodule.data.models.UserAvatar;
import com.evtario.sportpesa.commonmodule.data.models.auth.LoginResponse;
import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;

import el.h_2;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface of the user service (base URL from the app config's user service entry):
 * login and logout, session keep-alive, registration with its code steps, password reset,
 * forgotten username, password change, profile, account details, avatar and identity documents.
 */
public interface AuthUserAPI {

    /**
     * Login sends usr, pwd and method as form fields and answers with a LoginResponse. No token is
     * needed here, unlike logout, keepAlive and the other account calls.
     */
    @FormUrlEncoded
    @POST("{version}/auth/login")
    h_2<LoginResponse> login(@Path("version") String version, @Field("usr") String usr, @Field("pwd") String pwd,
            @Field("method") String method);

    @FormUrlEncoded
    @POST("{version}/auth/logout")
    h_2<String> logout(@Path("version") String version, @Field("usr") String usr, @Header("token") String token);

    @GET("{version}/auth/keepalive")
    h_2<BasicResponse> keepAlive(@Path("version") String version, @Header("token") String token,
            @Query("accountId") String accountId);

    /**
     * Accepting the terms answers with the same LoginResponse type as login.
     */
    @FormUrlEncoded
    @POST("{version}/auth/terms")
    h_2<LoginResponse> acceptTerms(@Path("version") String version, @Field("userId") String userId,
            @Header("token") String token, @Field("terms") String terms, @Field("privacy") String privacy);

    @GET("{version}/register/check")
    h_2<BasicResponse> checkUser(@Path("version") String version, @Query("usr") String usr);

    @POST("{version}/register")
    h_2<BasicResponse> registerStep1(@Path("version") String version, @Body RegistrationParams params);

    @FormUrlEncoded
    @POST("register/code/resend")
    h_2<BasicResponse> resendRegaCode(@Field("usr") String usr, @Field("idNumber") String idNumber);

    /**
     * Confirms the registration with the code sent to usr; resendRegaCode above asks for that code
     * again.
     */
    @FormUrlEncoded
    @POST("register/code/confirm")
    h_2<BasicResponse> registerStep2(@Field("usr") String usr, @Field("code") String code);

    /**
     * The ZA flow confirms with a body holding usr, otp and idNumber, while registerStep3Za sends
     * usr and an ID number as form fields.
     */
    @POST("register/za/confirm")
    h_2<BasicResponse> registerStep2Za(@Body RegistrationZaParams params);

    @FormUrlEncoded
    @POST("register/za/id")
    h_2<BasicResponse> registerStep3Za(@Field("usr") String usr, @Field("idNumber") String idNumber);

    @POST("register/iom/account")
    h_2<BasicResponse> registerStep1IoM(@Body RegistrationIoMParams params);

    @POST("register/iom/details")
    h_2<BasicResponse> registerStep2IoM(@Body PersonalDetailsRegIoM params);

    @FormUrlEncoded
    @POST("{version}/password/reset/code")
    h_2<ResetCodeExpiration> resetPasswordStep1(@Path("version") String version, @Field("usr") String usr,
            @Field("username") String username, @Field("zaID") String zaId);

    /**
     * The second reset step sends the account, code, new password and ZA ID as one
     * ResetPasswordParams body.
     */
    @POST("{version}/password/reset")
    h_2<BasicResponse> resetPasswordStep2(@Path("version") String version, @Body ResetPasswordParams params);

    @FormUrlEncoded
    @POST("username/recover")
    h_2<BasicResponse> requestUsername(@Field("phone") String phone, @Field("dob") String dob);

    /**
     * Changing the password needs both the token header and the userId field, plus oldPwd and
     * newPwd.
     */
    @FormUrlEncoded
    @POST("{version}/password/change")
    h_2<BasicResponse> changePassword(@Path("version") String version, @Field("userId") String userId,
            @Header("token") String token, @Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);

    /**
     * The answer wraps the UserProfile with a returnCode and description, so the caller reads
     * getProfile() on it.
     */
    @GET("{version}/profile")
    h_2<ProfileResponse> getProfile(@Path("version") String version, @Header("token") String token,
            @Query("accountId") String accountId);

    /**
     * The older profile update has no version segment and uses a "session" header instead of
     * "token". It takes fifteen form fields, including bet, credit, deposit and pin, none of which
     * UserProfile has.
     */
    @FormUrlEncoded
    @POST("profile")
    h_2<BasicResponse> setProfile(@Header("session") String session,
            @Field("id") String id,
            @Field("agentId") String agentId,
            @Field("userId") String userId,
            @Field("lang") String lang,
            @Field("bet") String bet,
            @Field("credit") String credit,
            @Field("deposit") String deposit,
            @Field("firstname") String firstname,
            @Field("middle") String middle,
            @Field("last") String last,
            @Field("phone") String phone,
            @Field("alt") String alt,
            @Field("nationalId") String nationalId,
            @Field("nationality") String nationality,
            @Field("pin") String pin);

    /**
     * Apart from username, its form field names are UserProfile's field names, from fName to
     * phone2. This lets a profile read with getProfile map one to one onto these arguments.
     */
    @FormUrlEncoded
    @POST("{version}/profile")
    h_2<BasicResponse> setProfileV5(@Path("version") String version,
            @Header("token") String token,
            @Field("username") String username,
            @Field("fName") String fName,
            @Field("mName") String mName,
            @Field("lName") String lName,
            @Field("idNumber") String idNumber,
            @Field("dob") String dob,
            @Field("occupation") String occupation,
            @Field("streetName") String streetName,
            @Field("streetNumber") String streetNumber,
            @Field("addressBlock") String addressBlock,
            @Field("city") String city,
            @Field("county") String county,
            @Field("subCounty") String subCounty,
            @Field("postalAddress") String postalAddress,
            @Field("postalCode") String postalCode,
            @Field("mail") String mail,
            @Field("phone1") String phone1,
            @Field("phone2") String phone2);

    /** Changes the given account fields; a null field is left as it is. */
    @FormUrlEncoded
    @POST("{version}/account/update")
    h_2<BasicResponse> updateAccount(@Path("version") String version,
            @Header("token") String token,
            @Field("userId") String userId,
            @Field("lang") String lang,
            @Field("fName") String fName,
            @Field("mName") String mName,
            @Field("lName") String lName,
            @Field("mail") String mail,
            @Field("dob") String dob,
            @Field("city") String city,
            @Field("address") String address,
            @Field("province") String province,
            @Field("residenceCountry") String residenceCountry,
            @Field("nationality") String nationality,
            @Field("title") String title,
            @Field("idNumber") String idNumber);

    /** The avatar stored for the account (empty fields when none). */
    @GET("{version}/profile/avatar")
    h_2<UserAvatar> getAvatar(@Path("version") String version, @Header("token") String token);

    /**
     * Sends the avatar as a key and value pair with the initials, and answers with a UserAvatar,
     * the type getAvatar also returns.
     */
    @FormUrlEncoded
    @POST("{version}/profile/avatar")
    h_2<UserAvatar> setAvatar(@Path("version") String version, @Header("token") String token,
            @Field("avatarKey") String key, @Field("avatarValue") String value, @Field("initials") String initials);

    /** Identity documents for review; the request carries the user id and token. */
    @POST("documents/upload")
    h_2<BasicResponse> uploadFiles(@Body UploadFilesRequest request);

    /** Whether new identity documents may be sent (none waiting for review). */
    @GET("{version}/documents/status")
    h_2<DocumentsStatus> getDocumentsStatus(@Path("version") String version, @Header("token") String token,
            @Query("userId") String userId);
}
