/** Stand-in for the app maker's framework (not served by any registry): unwraps an answer body. */
package com.zsxf.framework.bean;

public class ResponseBaseUtils {

    /** The content server sends plain JSON, so the body is the answer itself. */
    public static String getRealResponse(String response) {
        return response;
    }
}
