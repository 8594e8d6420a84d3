/*
 * Checks how ExceptionHandle.handleException maps errors to AppException. An AppException passes
 * through as the same object, and a Retrofit HttpException keeps its HTTP status. A timeout and a
 * JSON parse failure get the TIMEOUT_ERROR and PARSE_ERROR statuses. The messages for a timeout
 * and an unknown host contain the texts checked here.
 */
package com.jalnenor.common_repository.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParseException;

import org.junit.Test;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public class ExceptionHandleTest {

    @Test
    public void serverErrorsKeepTheirStatusAndHttpErrorsTheirCode() {
        AppException server = new AppException(1011, "token expired", null);
        // assertSame rather than equals: the exception itself is returned, so its status 1011 and
        // its message are untouched.
        assertSame(server, ExceptionHandle.INSTANCE.handleException(server));

        // Response.error builds a 404 response with a JSON body, so the HttpException has a real
        // code to copy.
        HttpException http = new HttpException(Response.error(404,
                ResponseBody.create("{}", MediaType.get("application/json"))));
        assertEquals(404, ExceptionHandle.INSTANCE.handleException(http).getStatus());
    }

    @Test
    public void networkFailuresCarryTheTextsTheRequestHelpersLookFor() {
        AppException timeout = ExceptionHandle.INSTANCE.handleException(new SocketTimeoutException("connect timed out"));
        assertEquals(ExceptionHandle.TIMEOUT_ERROR, timeout.getStatus());
        assertTrue(timeout.getMessage().contains("timeout"));

        AppException noHost = ExceptionHandle.INSTANCE.handleException(new UnknownHostException("api.example"));
        assertTrue(noHost.getMessage().contains("java.net.UnknownHostException"));

        assertEquals(ExceptionHandle.PARSE_ERROR,
                ExceptionHandle.INSTANCE.handleException(new JsonParseException("bad")).getStatus());
    }
}
