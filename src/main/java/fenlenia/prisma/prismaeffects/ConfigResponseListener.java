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
        org.w3c.dom.NodeList nl_tattoo = document.getElementsByTagName(AdUtil.KEY_APP);
        for (int k = 0; k < nl_tattoo.getLength(); k++) {
            HashMap<String, String> map_tattoo = new HashMap<String, String>();
            org.w3c.dom.Element e_tattoo = (org.w3c.dom.Element) nl_tattoo.item(k);
            map_tattoo.put(AdUtil.KEY_APPName, parser.getValue(e_tattoo, AdUtil.KEY_APPName));
            map_tattoo.put(AdUtil.KEY_ADS, parser.getValue(e_tattoo, AdUtil.KEY_ADS));
            AdUtil.list_tattoos.add(map_tattoo);
        }
    }
}
