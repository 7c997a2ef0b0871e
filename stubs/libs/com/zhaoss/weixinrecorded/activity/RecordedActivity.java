// Stand-in for zhaoss's WeiXinRecordedDemo RecordedActivity (com.zhaoss.weixinrecorded.activity), the video recorder
// (a camera device): started by the app, it records nothing and returns no result.
package com.zhaoss.weixinrecorded.activity;

import android.app.Activity;

public class RecordedActivity extends Activity {
}
