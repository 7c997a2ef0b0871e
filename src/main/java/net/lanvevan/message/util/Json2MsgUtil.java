/*
 * Parses a message JSON string into a Message entity and stores it through the greenDAO
 * MessageDao, and also tests whether a string parses as a JSON object. Each known key is read when
 * present, with null for missing strings and 0 for missing ints, and the local parse time is
 * stamped on the message. The message is always written, but a msgId already in the table is
 * reported by throwing MessageDuplicatedException after the overwrite.
 */
package net.lanvevan.message.util;

import android.text.TextUtils;

import net.lanvevan.message.db.greendao.MessageDao;
import net.lanvevan.message.db.message.Message;
import net.lanvevan.message.db.util.DBManager;
import net.lanvevan.message.exception.MessageDuplicatedException;
import net.lanvevan.message.util.general.StringUtil;
import net.lanvevan.message.util.log.LocalLogger;
import net.lanvevan.message.util.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Json2MsgUtil {
	/**
	 * json 转为 Message
	 * @throws JSONException
	 */
	public static Message json2Message(String json) throws JSONException,MessageDuplicatedException{
		// Blank characters are removed through StringUtil.replaceBlank before parsing; if the
		// result is empty, null is returned and nothing is stored.
		json = StringUtil.replaceBlank(json);
		if(TextUtils.isEmpty(json)){
			return null;
		}
		Message msg = new Message();

		JSONObject obj = new JSONObject(json);
		msg.setMsgId(obj.has("msgId") ? obj.getString("msgId") : null);
		Log.d("MessageLog","Message id == "+msg.getMsgId());
		msg.setMsgType(obj.has("msgType") ? obj.getInt("msgType") : 0);
		msg.setContentType(obj.has("contentType") ? obj.getString("contentType") : null);

		msg.setFromType(obj.has("fromType") ? obj.getInt("fromType") : 0);
		msg.setFromId(obj.has("fromId") ? obj.getString("fromId") : null);
		msg.setFromCid(obj.has("fromCid") ? obj.getString("fromCid") : null);
		msg.setFromUserId(obj.has("fromUserId") ? obj.getString("fromUserId") : null);
		msg.setFromName(obj.has("fromName") ? obj.getString("fromName") : null);
		msg.setFromCompany(obj.has("fromCompany") ? obj.getString("fromCompany") : null);
		msg.setFromAppId(obj.has("fromAppId") ? obj.getString("fromAppId") : null);

		msg.setToType(obj.has("toType") ? obj.getInt("toType") : 0);
		msg.setToId(obj.has("toId") ? obj.getString("toId") : null);
		msg.setToCid(obj.has("toCid") ? obj.getString("toCid") : null);
		msg.setToUserId(obj.has("toUserId") ? obj.getString("toUserId") : null);
		msg.setToName(obj.has("toName") ? obj.getString("toName") : null);
		msg.setToCompany(obj.has("toCompany") ? obj.getString("toCompany") : null);
		msg.setToAppId(obj.has("toAppId") ? obj.getString("toAppId") : null);
		msg.setNoticeMessageContent(obj.has("content") ? obj.getString("content") : null);
		// The stored time is the local time of parsing, not any time carried in the JSON.
		msg.setDateTime(System.currentTimeMillis());

		LocalLogger.getInstance().log("这时候消息已经解析完毕，msgid == " + msg.getMsgId());

		MessageDao messageDao = DBManager.getInstance().getDaoSession().getMessageDao();
		// 表中若查询到有数据
		if (messageDao.queryBuilder().where(MessageDao.Properties.MsgId.eq(msg.getMsgId())).count() != 0){
			LocalLogger.getInstance().log("消息" +  msg.getMsgId() + "已存在于数据库，覆盖它");
			messageDao.insertOrReplace(msg);
			throw new MessageDuplicatedException("数据重复");
		}

		LocalLogger.getInstance().log("消息" +  msg.getMsgId() + "准备存入数据库");
		messageDao.insertOrReplace(msg);
		return msg;

	}

	/**
	 * True only when str is non-empty and parses as a JSONObject; a JSON array such as [1] or a
	 * bare value returns false.
	 */
	public static boolean isJson(String str){
		if(TextUtils.isEmpty(str)){
			return false;
		}

		try{
			JSONObject js = new JSONObject(str);
			return true;
		}catch (Exception e){
			return false;
		}
	}
}
