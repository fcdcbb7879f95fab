package helper.base.account;

public class HexUtil {

    /**
     * Lower-case hex of the bytes, two digits each.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
