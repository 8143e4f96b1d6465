/*
 * For kind 0, creates a new f6.c_2 for the service; otherwise computes and publishes the web
 * service's address text. In that case it reads the local address and formats it with the stored
 * port. The result goes to both the static and the instance field, then the service is refreshed
 * and the text is posted on the webService event channel.
 */
package com.obtano.god.service;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obtano.god.R$string;
import com.obtano.god.utils.AppUtils;
import com.obtano.god.utils.NetworkUtils;

import java.net.InetAddress;

public final class WebServiceTask implements d9.a_2 {
    public final int kind;
    public final WebService service;

    public WebServiceTask(WebService webService, int kind) {
        this.kind = kind;
        this.service = webService;
    }

    @Override
    public final Object invoke() {
        boolean portInRange = false;
        WebService webService = this.service;
        switch (this.kind) {
            case 0:
                return new f6.c_2(webService);
            default:
                InetAddress address = NetworkUtils.getLocalAddress();
                if (address == null) {
                    String string = webService.getString(R$string.network_connection_unavailable);
                    WebService.hostAddress = string;
                    webService.addressText = string;
                } else {
                    int httpIp = R$string.http_ip;
                    String hostAddress = address.getHostAddress();
                    // The stored webPort defaults to 1122, and only 1024 through 65530 count as in
                    // range, so a stored 80 or 65535 is replaced by 1122 below.
                    int port = AppUtils.getPrefInt(webService, 1122, "webPort");
                    if (port <= 65530) {
                        if (port >= 1024) {
                            portInRange = true;
                        }
                    }
                    // fall back to the default port when the stored one is out of range
                    if (!portInRange) {
                        port = 1122;
                    }
                    String string2 = webService.getString(httpIp, new Object[]{hostAddress, Integer.valueOf(port)});
                    WebService.hostAddress = string2;
                    webService.addressText = string2;
                }
                webService.refreshState();
                // The static field is set before this post in both branches, so the posted value
                // is the one just computed.
                LiveEventBus.get("webService").post(WebService.hostAddress);
                return r8.t.a;
        }
    }
}
