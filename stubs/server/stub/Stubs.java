package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import gps.htong.aiResult;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import nn.web.srvInfOffice;

import org.simpleframework.xml.core.Persister;

/**
 * Stand-in for the outside services that can't be had: one HTTP server on 127.0.0.1 for the gate
 * (Global.Config.GateAi), the settlement statistics (EstmActivity) and the address search
 * (gps.htong.aiService), which the app reaches by its fixed *.example URLs through http.proxyHost /
 * http.proxyPort; and the branch server (BranchServer) over TCP. Run: stub.Stubs [httpPort tcpPort].
 */
public class Stubs {
	/** The app's versionName: the gate's ver must equal it or the app asks for an update. */
	public static final String VER = "1.0";
	private final BranchServer mBr;
	private final HttpServer mHttp;

	private Stubs(int httpPort, int tcpPort) throws Exception {
		mBr = new BranchServer(tcpPort);
		mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
		mHttp.createContext("/", new HttpHandler() {
			public void handle(HttpExchange x) throws IOException {
				answer(x);
			}
		});
		mHttp.start();
	}

	/** Starts both servers in this process; 0 = a free port. */
	public static Stubs start(int httpPort, int tcpPort) throws Exception {
		return new Stubs(httpPort, tcpPort);
	}
	public int httpPort() { return mHttp.getAddress().getPort(); }
	public int tcpPort() { return mBr.port(); }
	public BranchServer server() { return mBr; }
	/** Points this JVM's http proxy at the stub (only when the caller asks). */
	public Stubs proxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(httpPort()));
		return this;
	}
	public void stop() {
		mHttp.stop(0);
		mBr.stop();
	}

	public static void main(String[] a) throws Exception {
		Stubs s = start(a.length > 0 ? Integer.parseInt(a[0]) : 18080, a.length > 1 ? Integer.parseInt(a[1]) : 19000);
		System.out.println("stub http (gate, estm, address search; use as http proxy): 127.0.0.1:" + s.httpPort());
		System.out.println("stub branch server (tcp): 127.0.0.1:" + s.tcpPort());
	}

	/** Requests come as proxy requests (absolute URI): answered by the URI's path. */
	private void answer(HttpExchange x) throws IOException {
		URI u = x.getRequestURI();
		Map<String, String> p = new HashMap<String, String>();
		if (u.getRawQuery() != null)
			for (String kv : u.getRawQuery().split("&")) {
				int i = kv.indexOf('=');
				if (i > 0) p.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		String path = u.getPath(), body = null;
		try {
			if (path.endsWith("/gate/ai")) body = gate(p.get("id"), "BG".equals(p.get("type")));
			else if (path.endsWith("/ofcestm/lookupestm")) {
				if (mBr.checkLogin(p.get("id"), p.get("pw"))) body = mBr.estm(p.get("start"), p.get("end"));
				else {
					bn.srv.brEstm r = new bn.srv.brEstm(p.get("start"), p.get("end"), null);
					r.mCmmMsg = "아이디 또는 비밀번호가 맞지 않습니다.";
					body = r.toString();
				}
			} else if (path.contains("/jfind2")) {
				aiResult r = new aiResult();
				r.mItems.addAll(mBr.find(p.get("sido"), p.get("gugun"), p.get("dong"), p.get("ja")));
				body = write(r);
			}
		} catch (Exception e) {
			body = null;
		}
		byte[] b = body == null ? new byte[0] : body.getBytes("UTF-8");
		x.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		x.sendResponseHeaders(body == null ? 404 : 200, b.length == 0 ? -1 : b.length);
		OutputStream out = x.getResponseBody();
		out.write(b);
		out.close();
	}

	/** srvInfOffice naming the branch server; an unknown id gets suc false and a message. */
	private String gate(String id, boolean manager) throws Exception {
		srvInfOffice o = new srvInfOffice();
		o.mSuc = mBr.knows(id, manager);
		if (!o.mSuc) o.mMsg = "등록되지 않은 아이디입니다.";
		o.mSrvInf = new srvInfOffice.srvInf();
		o.mSrvInf.mAddr = "127.0.0.1";
		o.mSrvInf.mPort = tcpPort();
		o.mSrvInf.mVer = VER;
		o.mSrvInf.mVerCode = 1;
		o.mSrvInf.mListenCount = 1;
		return write(o);
	}
	private static String write(Object o) throws Exception {
		StringWriter w = new StringWriter();
		new Persister().write(o, w);
		return w.toString();
	}
}
