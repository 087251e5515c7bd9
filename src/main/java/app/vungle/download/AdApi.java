package app.vungle.download;

import d.d.e.r;

import java.util.Map;

import l.g0;

import n.s.h;
import n.s.i_2;
import n.s.l_2;
import n.s.p;
import n.s.u;

public interface AdApi {

    /**
     * Every endpoint except fetchUrl sends the same content type and version headers, so a version
     * change must touch all of them.
     */
    @i_2({"Content-Type: application/json", "Vungle-Version: 5.2.0"})
    @l_2("config")
    n.b<r> postConfig(@h("User-Agent") String userAgent, @n.s.a r adRequest);

    /**
     * This has no fixed headers, only the User-Agent and the media URL passed in.
     */
    @n.s.e
    n.b<g0> fetchUrl(@h("User-Agent") String userAgent, @u String mediaUrl);

    @i_2({"Content-Type: application/json", "Vungle-Version: 5.2.0"})
    @l_2("{will_play_ad}")
    n.b<r> postWillPlayAd(@h("User-Agent") String userAgent, @p(value = "will_play_ad", encoded = true) String url, @n.s.a r body);

    /**
     * Unlike the other post methods, this sends its request as a string map rather than a body
     * object.
     */
    @n.s.e("{new}")
    @i_2({"Content-Type: application/json", "Vungle-Version: 5.2.0"})
    n.b<r> postNewAd(@h("User-Agent") String userAgent, @p(value = "new", encoded = true) String newUrl, @n.s.r Map<String, String> adRequest);

    @i_2({"Content-Type: application/json", "Vungle-Version: 5.2.0"})
    @l_2("{ads}")
    n.b<r> postAds(@h("User-Agent") String userAgent, @p(value = "ads", encoded = true) String imgUrl, @n.s.a r body);

    @i_2({"Content-Type: application/json", "Vungle-Version: 5.2.0"})
    @l_2("{report_ad}")
    n.b<r> postReportAd(@h("User-Agent") String userAgent, @p(value = "report_ad", encoded = true) String url, @n.s.a r reportAdBuilder);

    @i_2({"Content-Type: application/json", "Vungle-Version: 5.2.0"})
    @l_2("{ri}")
    n.b<r> postReportImpression(@h("User-Agent") String userAgent, @p(value = "ri", encoded = true) String url, @n.s.a r reportAdBuilder);

}
