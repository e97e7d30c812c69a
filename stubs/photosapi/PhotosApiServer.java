/*
 * Stand-in for the photos API server that the app's photo requests talk to: the JDK's HttpServer
 * on 127.0.0.1, answering GET /{school}/photos/categories, /photos (category, start-index,
 * number) and /search (q, start-index, number) from photos.json beside this file.
 * Started alone, it listens on the port given as its argument (8080 without one).
 */
package photosapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class PhotosApiServer {

    /** How many photos a page holds when the request gives no number. */
    public static final int PAGE_SIZE = 6;

    private final HttpServer _server;
    private final JSONObject _data;

    public PhotosApiServer(int port) throws IOException, JSONException {
        InputStream in = PhotosApiServer.class.getResourceAsStream("photos.json");
        _data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        _server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        _server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body;
                try {
                    body = answer(exchange.getRequestURI());
                } catch (JSONException | NumberFormatException e) {
                    body = null;
                }
                byte[] bytes = (body == null ? "{}" : body).getBytes("UTF-8");
                exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        _server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + _server.getAddress().getPort();
    }

    public void stop() {
        _server.stop(0);
    }

    private String answer(URI uri) throws JSONException, IOException {
        String[] path = uri.getPath().split("/");
        if (path.length != 4 || !path[1].equals(_data.getString("school")) || !path[2].equals("photos")) {
            return null;
        }
        Map<String, String> query = new HashMap<String, String>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        int start = query.containsKey("start-index") ? Integer.parseInt(query.get("start-index")) : 0;
        int number = query.containsKey("number") ? Integer.parseInt(query.get("number")) : PAGE_SIZE;
        JSONArray categories = _data.getJSONArray("categories");

        if (path[3].equals("categories")) {
            JSONArray result = new JSONArray();
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                result.put(new JSONObject().put("id", category.getString("id")).put("title", category.getString("title")));
            }
            return new JSONObject().put("categories", result).toString();
        }
        if (path[3].equals("photos")) {
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                if (category.getString("id").equals(query.get("category"))) {
                    return page(category.getString("id"), category.getString("title"),
                            category.getJSONArray("photos"), start, number);
                }
            }
            return null;
        }
        if (path[3].equals("search") && query.containsKey("q")) {
            String q = query.get("q").toLowerCase();
            JSONArray found = new JSONArray();
            for (int i = 0; i < categories.length(); i++) {
                JSONArray photos = categories.getJSONObject(i).getJSONArray("photos");
                for (int j = 0; j < photos.length(); j++) {
                    if (photos.getJSONObject(j).getString("title").toLowerCase().contains(q)) {
                        found.put(photos.getJSONObject(j));
                    }
                }
            }
            return page("search", query.get("q"), found, start, number);
        }
        return null;
    }

    /**
     * @return the photos from start, at most number of them, as one photo set; no set when none
     */
    private static String page(String id, String title, JSONArray photos, int start, int number) throws JSONException {
        JSONArray slice = new JSONArray();
        for (int i = start; i < photos.length() && i < start + number; i++) {
            slice.put(photos.get(i));
        }
        JSONArray sets = new JSONArray();
        if (slice.length() > 0) {
            sets.put(new JSONObject().put("id", id).put("title", title).put("photos", slice));
        }
        return new JSONObject().put("photosets", sets).toString();
    }

    public static void main(String[] args) throws Exception {
        PhotosApiServer server = new PhotosApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Photos API server at " + server.getUrl());
    }
}
