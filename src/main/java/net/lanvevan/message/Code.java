/*
 * Two static lookups, one per direction, each a switch on the type byte; for some types the
 * subtype picks between account and tag wording. Unmatched types return a text carrying both raw
 * numbers. The same number can mean different things by direction: 13 is "server receipt" down but
 * "message receipt" up.
 */
package net.lanvevan.message;

/**
 * Names of the socket command codes (type and subtype of a frame), used in the logs.
 */
public class Code {

    /**
     * Names a frame sent by the server.
     */
    public static String translateDownCode(byte type, byte subType) {
        switch (type) {
            // byte is signed in Java, so type values above 127 appear here as negatives; -56 is
            // 200 unsigned.
            case -56:
                return "device auth ok";
            case -87:
                // Any nonzero subtype reads as the tag variant, not only 1.
                return subType == 0 ? "bind account ok" : "bind tag ok";
            case -86:
                return subType == 0 ? "unbind account ok" : "unbind tag ok";
            case 3:
                return "new message";
            case 12:
                return "command not found";
            case 13:
                return "server receipt";
            case 19:
                return "read command handled";
            case 97:
                return "offline messages ended";
            case 99:
                return "resend device auth";
            case 100:
                return subType == 0 ? "resend bind account" : "resend bind tag";
            case 101:
                return "offline messages not finished";
            case 102:
                return subType == 0 ? "resend unbind account" : "resend unbind tag";
            default:
                // Values print as signed bytes, the same form as the case labels.
                return "unknown down code " + type + "/" + subType;
        }
    }

    /**
     * Names a frame sent by this client.
     */
    public static String translateUpCode(byte type, byte subType) {
        switch (type) {
            case 6:
                return "heartbeat";
            case 9:
                return subType == 0 ? "bind account" : "bind tag";
            case 10:
                return subType == 0 ? "unbind account" : "unbind tag";
            case 11:
                return "device auth";
            case 13:
                return "message receipt";
            case 102:
                return "message list";
            default:
                return "unknown up code " + type + "/" + subType;
        }
    }
}
