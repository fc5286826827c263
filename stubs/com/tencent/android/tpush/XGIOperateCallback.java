// Stand-in for the push SDK (com.tencent.android.tpush), whose vendor servers cannot be had here: the device side only.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
	void onSuccess(Object data, int flag);

	void onFail(Object data, int errCode, String msg);
}
