/*
 * Opens the data connection on the global session handle and reports success or failure, with the
 * native result, through the callback; closeConect closes it.
 */
package com.garroto.vmssdk.Controller;

import com.garroto.vmssdk.listener.DISCallBack;
import com.garroto.vmssdk.nativeInterface.ICData;

public class DISController {

	/**
	 * 如果要接受语音对讲和上报的DIS报警请调用此方法并传入回调
	 */
	public void openConect(DISCallBack callBack){
		int ret = ICData.openData(SessionController.getGlSessionHandle(),callBack);
		if (ret != 0){
			callBack.connectCallback("建立连接失败!",ret);
		}else {
			callBack.connectCallback("成功连接",ret);
		}
	}

	public void closeConect(){
		ICData.closeData();
	}
}
