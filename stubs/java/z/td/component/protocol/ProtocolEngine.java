// Stand-in for the component library's network engine: an HTTP GET of the request URL on a
// background thread; the body is parsed into the listener's response class (String, or
// JSONObject otherwise) and handed to the listener on the main thread. A non-2xx status, an
// I/O failure or a body that does not parse reaches onErrorResponse (the status, or -1).
package z.td.component.protocol;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import z.td.component.protocol.publics.callback.IBaseCall;

public class ProtocolEngine {
	private static final int TIMEOUT_MS = 15000;
	private static final ProtocolEngine INSTANCE = new ProtocolEngine();

	private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "ProtocolEngine");
			thread.setDaemon(true);
			return thread;
		}
	});

	public static ProtocolEngine get() {
		return INSTANCE;
	}

	public NetProtocol getNetProtocol(Context context) {
		return new NetProtocol();
	}

	public class NetProtocol {
		private String reqUrl;
		private IBaseCall<?> listener;

		public NetProtocol setReqUrl(String reqUrl) {
			this.reqUrl = reqUrl;
			return this;
		}

		public NetProtocol setListener(IBaseCall<?> listener) {
			this.listener = listener;
			return this;
		}

		public void loadData() {
			final String url = reqUrl;
			final IBaseCall<?> call = listener;
			executor.execute(new Runnable() {
				@Override
				public void run() {
					request(url, call);
				}
			});
		}
	}

	private <T> void request(String url, final IBaseCall<T> call) {
		int status = -1;
		String message;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			try {
				status = connection.getResponseCode();
				if (status >= 200 && status < 300) {
					String body = read(connection.getInputStream());
					Class<T> clazz = call.getResponseClazz();
					final T response = clazz.cast(clazz == String.class ? body : new JSONObject(body));
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							call.onResponseClass(response);
						}
					});
					return;
				}
				message = connection.getResponseMessage();
			} finally {
				connection.disconnect();
			}
		} catch (IOException | JSONException | ClassCastException e) {
			status = -1;
			message = e.toString();
		}
		final int code = status;
		final String msg = message == null ? "" : message;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				call.onErrorResponse(code, msg);
			}
		});
	}

	private static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}
}
