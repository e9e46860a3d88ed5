/*
 * Shared string keys, which CaseVideoFragment uses as Intent extra names and request parameter
 * names, plus int flag values.
 */
package com.pribevia.work.merchant.override.constant;

public interface Constant
{
    String ANDROID_PARAM_JSON = "android_param_json";
    String TOKEN = "token";
    String LOGIN_OUT = "login_out";
    String MATCH_SERVER = "match_server";
    String LOCATION_CITY ="location_city";
    String LOCATION_LONGITUDE ="location_longitude";
    String LOCATION_LATITUDE ="location_latitude";
    String LOCATION_STATUS ="location_status";
    String LOCATION_JSON ="location_json";

    String MUL_SEL = "mul_sel";
    String UID = "uid";
    String OTHER = "other";
    String CONFIG = "config";
    String FILE = "file";
    String MODE = "mode";
    String FROM = "from";
    String FORCE = "force";
    String TIPS = "tips";
    String MULTIPLE = "multiple";
    String ANIMATE = "animate";
    String SCALE = "scale";
    String NUMBER = "number";
    String TOTAL = "total";
    String STATUS = "status";
    String INDEX = "index";
    String PID = "pid";
    String ID = "id";
    String TYPE = "type";
    String STATE = "state";
    String STORE_ID = "store_id";
    String NAME = "name";
    String URL = "url";
    String URI = "uri";
    String TITLE = "title";
    String CALLBACK = "callback";
    String RESULT = "result";
    String DATA = "data";

    /**
     * FLAG_DEFAULT is -1, below every other flag, and FLAG_N is 0.
     */
    int FLAG_DEFAULT = -1;
    int FLAG_FILTER = 900;
    int FLAG_N = 0;
    /**
     * FLAG_HTML and FLAG_1000 are both 1000, so one switch cannot use both as case labels, and an
     * equality check cannot tell them apart.
     */
    int FLAG_HTML = 1000;
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_3 = 3;
    int FLAG_4 = 4;
    int FLAG_5 = 5;
    int FLAG_6 = 6;
    int FLAG_7 = 7;
    int FLAG_8 = 8;
    int FLAG_9 = 9;
    int FLAG_10 = 10;
    int FLAG_1000 = 1000;
}
