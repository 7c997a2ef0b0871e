// Stand-in for Getui's GTNotificationMessage (com.igexin.sdk.message): a vendor notification (type only; none is shown here).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
