/*
 * Calls the request extension on a BaseViewModel, with the suspend block written as a Java lambda,
 * and records success data and AppExceptions in two lists. run idles the main looper after each
 * call, so the launched work and any LiveData posts have finished before the assertions. The tests
 * cover response codes, a thrown network error and a cancellation.
 */
package com.jalnenor.common_repository.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnenor.common_base.viewmodel.BaseViewModel;
import com.jalnenor.common_repository.base.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestExtTest {
    private final BaseViewModel viewModel = new BaseViewModel();
    private final List<Object> results = new ArrayList<>();
    private final List<AppException> errors = new ArrayList<>();

    /**
     * The block takes the Continuation that Kotlin passes to a suspend lambda and returns the
     * response directly, without suspending.
     */
    private void run(Function1<kotlin.coroutines.Continuation<? super BaseResponse<String>>, Object> block) {
        RequestExtKt.request(viewModel, block, data -> {
            results.add(data);
            return Unit.INSTANCE;
        }, e -> {
            errors.add(e);
            return Unit.INSTANCE;
        }, false, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BaseResponse<String> response(int code, String message, String data) {
        BaseResponse<String> response = new BaseResponse<>();
        response.setCode(code);
        response.setMessage(message);
        response.setData(data);
        return response;
    }

    /** Throws a checked exception from a lambda, as a Kotlin suspend block may. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneaky(Throwable t) throws E {
        throw (E) t;
    }

    @Test
    public void codesZeroAnd200AreSuccessOthersBecomeAppExceptionsWithTheServerStatus() {
        run(c -> response(200, "ok", "payload"));
        assertEquals(List.of("payload"), results);

        // 2001 is neither 0 nor 200, so this call fails. The error callback gets status 2001 and
        // the server message is posted as a toast, while results keep only the first payload.
        run(c -> response(2001, "device offline", null));
        assertEquals(1, errors.size());
        assertEquals(2001, errors.get(0).getStatus());
        assertEquals("device offline", viewModel.getUiChangeLiveData().getToastEvent().getValue());
        assertEquals(1, results.size());
    }

    @Test
    public void aThrowingRequestReachesTheErrorCallbackMapped() {
        run(c -> {
            throw RequestExtTest.<RuntimeException>sneaky(new SocketTimeoutException("connect timed out"));
        });
        assertEquals(ExceptionHandle.TIMEOUT_ERROR, errors.get(0).getStatus());
        assertTrue(errors.get(0).getMessage().contains("timeout"));
        assertTrue(results.isEmpty());
        assertNull("no loading dialog was asked for", viewModel.getUiChangeLiveData().getDismissDialogEvent().getValue());
    }

    @Test
    public void aCancelledRequestIsNoError() {
        run(c -> {
            // Unlike the timeout, a CancellationException is expected to call no error callback
            // and post no toast.
            throw RequestExtTest.<RuntimeException>sneaky(new java.util.concurrent.CancellationException("screen closed"));
        });
        assertTrue(errors.isEmpty());
        assertNull(viewModel.getUiChangeLiveData().getToastEvent().getValue());
        assertTrue(results.isEmpty());
    }
}
