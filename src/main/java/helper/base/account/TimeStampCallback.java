package helper.base.account;

/**
 * The callback BFYRequest.getTimeStamp answers through; hands the server's answer, a refusal
 * too, on to the listener.
 */
public class TimeStampCallback {

    public VerifyListener verifyListener;

    public TimeStampCallback(VerifyListener verifyListener) {
        this.verifyListener = verifyListener;
    }

    public void onResult(String response) {
        verifyListener.onResponse(response);
    }
}
