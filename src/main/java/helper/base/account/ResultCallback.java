package helper.base.account;

public interface ResultCallback {

    /**
     * An error code, such as "101" or "202".
     */
    void onResult(String code);

    void onResult(String[] values);
}
