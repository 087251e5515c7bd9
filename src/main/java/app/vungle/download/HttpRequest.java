package app.vungle.download;

import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The ad API's calls that the jobs make. */
public final class HttpRequest {
    /** The ad server's base URL, ending in "/": a setting of the library's caller. */
    public static String baseUrl;

    private static final OkHttpClient client = new OkHttpClient();

    private HttpRequest() {
    }

    public static AdApi api() {
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(AdApi.class);
    }

    /** Posts a report to the report endpoint. */
    public static Call<JsonObject> report(JsonObject body) {
        return api().postReportAd("valvitor", "report_ad", body);
    }

    /** The answer's Retry-After (seconds) in milliseconds, or 0 when it has none. */
    public static long getRetryAfter(Response<?> response) {
        String retryAfter = response.headers().get("Retry-After");
        try {
            return retryAfter == null ? 0 : Long.parseLong(retryAfter.trim()) * 1000;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
