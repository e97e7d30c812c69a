package com.melnofen.android.mosaic_shared.util;

import android.content.Context;

import com.melnofen.android.core.g.h;
import com.melnofen.android.core.j.e;
import com.melnofen.android.mosaic_shared.request.MosaicResponseHandler;

import java.util.List;

public class MosaicCallBuilderUtil {

    public static h getRequestCallSpec(Class<?> responseClass, MosaicResponseHandler handler, String path,
                                       List<e.a> parameters, Context context, int type) {
        return new h(responseClass, handler, path, parameters, context, type);
    }
}
