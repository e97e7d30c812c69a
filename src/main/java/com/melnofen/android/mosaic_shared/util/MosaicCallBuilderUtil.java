/*
 * Builds a RequestCallSpec from its parts with cache time 0. The answer is always fetched unless
 * the caller sets a cache time before enqueueing.
 */
package com.melnofen.android.mosaic_shared.util;

import android.content.Context;

import com.melnofen.android.core.g.RequestCallSpec;
import com.melnofen.android.core.j.NameValuePairs;
import com.melnofen.android.mosaic_shared.request.MosaicResponseHandler;

import java.util.List;

public class MosaicCallBuilderUtil {

    public static RequestCallSpec getRequestCallSpec(Class<?> responseClass, MosaicResponseHandler handler, String path,
                                       List<NameValuePairs.Pair> parameters, Context context, int type) {
        return new RequestCallSpec(responseClass, handler, path, parameters, context, type);
    }
}
