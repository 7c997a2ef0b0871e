// Stand-in for Getui's GTCmdMessage (com.igexin.sdk.message): the result of a command (type only; no command is sent here).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
