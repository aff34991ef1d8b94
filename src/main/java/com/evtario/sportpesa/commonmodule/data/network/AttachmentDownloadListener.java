package com.evtario.sportpesa.commonmodule.data.network;

import el.h_2;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** The download of a file attached to a message or a document, by its address. */
public interface AttachmentDownloadListener {

    @Streaming
    @GET
    h_2<ResponseBody> downloadAttachment(@Url String url);
}
