// Stand-in for the component library's request callback: the class the response body is parsed
// into, and the success and error callbacks that ProtocolEngine calls on the main thread.
package z.td.component.protocol.publics.callback;

public interface IBaseCall<T> {
	void setResponseClazz(Class<T> clazz);

	Class<T> getResponseClazz();

	void onResponseClass(T response);

	void onErrorResponse(int code, String msg);
}
