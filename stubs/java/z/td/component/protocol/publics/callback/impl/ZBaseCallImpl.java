// Stand-in for the component library's default request callback: it keeps the response class,
// ignores a success and logs an error; callers override the callbacks and call super.
package z.td.component.protocol.publics.callback.impl;

import z.td.component.protocol.publics.callback.IBaseCall;
import z.td.component.utils.LogUtil;

public class ZBaseCallImpl<T> implements IBaseCall<T> {
	private Class<T> responseClazz;

	public ZBaseCallImpl() {
	}

	@Override
	public void setResponseClazz(Class<T> clazz) {
		responseClazz = clazz;
	}

	@Override
	public Class<T> getResponseClazz() {
		return responseClazz;
	}

	@Override
	public void onResponseClass(T response) {
	}

	@Override
	public void onErrorResponse(int code, String msg) {
		LogUtil.e("ZBaseCallImpl", code + " " + msg);
	}
}
