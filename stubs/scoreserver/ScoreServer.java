import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the game's score server, which can't be had here: a plain HTTP server on 127.0.0.1.
 * The game reaches it through the JVM's proxy settings (http.proxyHost, http.proxyPort).
 * It keeps in memory the scores sent to /hof/submitscore.asp and answers /hof/showscore.asp
 * with the best "top" of them for that game and series, highest first: name~~score~~name~~score...
 * Run: java stubs/scoreserver/ScoreServer.java PORT
 */
public class ScoreServer
{
	private final List<String[]> scores = new ArrayList<String[]>();
	private HttpServer server;

	public static void main(String[] args) throws IOException
	{
		new ScoreServer().start(Integer.parseInt(args[0]));
	}

	public int start(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/hof/submitscore.asp", (HttpExchange exchange) -> {
			Map<String, String> query = query(exchange);
			synchronized (scores) {
				scores.add(new String[] { query.get("game"), query.get("series"), query.get("name"), query.get("score") });
			}
			answer(exchange, "OK");
		});
		server.createContext("/hof/showscore.asp", (HttpExchange exchange) -> {
			Map<String, String> query = query(exchange);
			List<String[]> rows = new ArrayList<String[]>();
			synchronized (scores) {
				for (String[] row : scores)
					if (row[0].equals(query.get("game")) && row[1].equals(query.get("series")))
						rows.add(row);
			}
			rows.sort((a, b) -> Integer.parseInt(b[3]) - Integer.parseInt(a[3]));
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < rows.size() && i < Integer.parseInt(query.get("top")); i++)
				body.append(i > 0 ? "~~" : "").append(rows.get(i)[2]).append("~~").append(rows.get(i)[3]);
			answer(exchange, body.toString());
		});
		server.start();
		return server.getAddress().getPort();
	}

	public void stop()
	{
		server.stop(0);
	}

	private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException
	{
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			int eq = pair.indexOf('=');
			query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return query;
	}

	private static void answer(HttpExchange exchange, String body) throws IOException
	{
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
