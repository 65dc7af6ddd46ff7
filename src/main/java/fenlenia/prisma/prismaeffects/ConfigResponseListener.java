/*
 * Parses the config XML fetched by ConfigTask and appends one map per app element, holding its
 * AppName and ads child values, to AdUtil.list_tattoos.
 */
package fenlenia.prisma.prismaeffects;

import java.util.HashMap;

class ConfigResponseListener implements com.android.volley.Response.Listener<String> {
    final AdUtil.ConfigTask configTask;

    ConfigResponseListener(AdUtil.ConfigTask task) {
        configTask = task;
    }

    @Override
    public void onResponse(String response) {
        System.out.println("~~~~~~response~>>>>>>>>>>>" + response);
        XMLParser parser = new XMLParser();
        org.w3c.dom.Document document = parser.getDomElement(response);
        org.w3c.dom.NodeList nl_app = document.getElementsByTagName(AdUtil.KEY_APP);
        for (int k = 0; k < nl_app.getLength(); k++) {
            HashMap<String, String> map_app = new HashMap<String, String>();
            org.w3c.dom.Element e_app = (org.w3c.dom.Element) nl_app.item(k);
            map_app.put(AdUtil.KEY_APPName, parser.getValue(e_app, AdUtil.KEY_APPName));
            map_app.put(AdUtil.KEY_ADS, parser.getValue(e_app, AdUtil.KEY_ADS));
            // Entries are appended without clearing, in document order, so the seventh app element
            // is the one mainBanner and mainInterstial read.
            AdUtil.list_tattoos.add(map_app);
        }
    }
}
