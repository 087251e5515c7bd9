/*
 * Retrofit interface for ad-server calls, where each method returns a Call that sends the caller's
 * User-Agent header. The JSON endpoints also add a fixed content type and version header. Most
 * methods take their path from the caller as an already-encoded string that is substituted whole
 * into the relative URL.
 */
package app.vungle.download;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AdApi {

    @Headers({"Content-Type: application/json", "Vungle-Version: 5.2.0"})
    @POST("config")
    Call<JsonObject> postConfig(@Header("User-Agent") String userAgent, @Body JsonObject adRequest);

    @GET
    Call<ResponseBody> fetchUrl(@Header("User-Agent") String userAgent, @Url String mediaUrl);

    @Headers({"Content-Type: application/json", "Vungle-Version: 5.2.0"})
    @POST("{will_play_ad}")
    Call<JsonObject> postWillPlayAd(@Header("User-Agent") String userAgent, @Path(value = "will_play_ad", encoded = true) String url, @Body JsonObject body);

    /**
     * This is sent as a GET, and each map entry becomes a query parameter.
     */
    @GET("{new}")
    @Headers({"Content-Type: application/json", "Vungle-Version: 5.2.0"})
    Call<JsonObject> postNewAd(@Header("User-Agent") String userAgent, @Path(value = "new", encoded = true) String newUrl, @QueryMap Map<String, String> adRequest);

    @Headers({"Content-Type: application/json", "Vungle-Version: 5.2.0"})
    @POST("{ads}")
    Call<JsonObject> postAds(@Header("User-Agent") String userAgent, @Path(value = "ads", encoded = true) String imgUrl, @Body JsonObject body);

    @Headers({"Content-Type: application/json", "Vungle-Version: 5.2.0"})
    @POST("{report_ad}")
    Call<JsonObject> postReportAd(@Header("User-Agent") String userAgent, @Path(value = "report_ad", encoded = true) String url, @Body JsonObject reportAdBuilder);

    @Headers({"Content-Type: application/json", "Vungle-Version: 5.2.0"})
    @POST("{ri}")
    Call<JsonObject> postReportImpression(@Header("User-Agent") String userAgent, @Path(value = "ri", encoded = true) String url, @Body JsonObject reportAdBuilder);

}
