/*
 * Gets the server answer that TimeStampCallback.onResult passes on unchanged.
 */
package helper.base.account;

public interface VerifyListener {
    void onResponse(String sign);
}
