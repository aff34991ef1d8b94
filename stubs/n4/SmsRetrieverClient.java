// Stand-in for the SMS retriever's Play services client (auth-api-phone), a BaseGmsClient whose
// service is an n4.SmsRetrieverService.
package n4;

import com.google.android.gms.common.internal.BaseGmsClient;

/** The client the retriever's start call is made through. */
public class SmsRetrieverClient extends BaseGmsClient {
}
