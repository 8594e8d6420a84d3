// Stand-in for RxFFmpeg's RxFFmpegInvoke (native ffmpeg). Done here in plain Java: a command from one local file to
// another of the same container family (mp4/mov/m4v/3gp) writes the output from the input as a byte copy with
// progress - a stream copy (-c copy) is exact; a cut (-ss/-t) or a re-encode (libx264, aac, -b, -r) keeps the whole
// input unchanged, as there is no codec here; a one-frame image grab (-vframes 1, -f image2, .png/.jpg output) of a
// local file or http(s) url uses the platform's MediaMetadataRetriever (-ss seeks, -s scales). Other containers
// (avi, ts) and rtmp/rtsp inputs end in onError, since they need the native engine.
package io.microshow.rxffmpeg;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs an ffmpeg-style command, either on the calling thread or, through runCommandRxJava, on an
 * io thread, and turns the outcome of execute into a RESULT_* code and a listener callback.
 * Because run is synchronized, commands go one at a time, and the cancelled flag is reset at the
 * start of each run.
 */
public class RxFFmpegInvoke {
    public static final int RESULT_FINISH = 0;
    public static final int RESULT_ERROR = 1;
    public static final int RESULT_CANCEL = 255;

    private static final String TAG = "RxFFmpeg";
    private static final List<String> ISO_FAMILY = Arrays.asList("mp4", "mov", "m4v", "3gp");
    private static volatile RxFFmpegInvoke instance;

    private volatile boolean debug;
    private volatile boolean cancelled;

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    public static RxFFmpegInvoke getInstance() {
        if (instance == null) {
            synchronized (RxFFmpegInvoke.class) {
                if (instance == null) instance = new RxFFmpegInvoke();
            }
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Stops the running command: its partial output is deleted and onCancel follows. */
    public void exit() {
        cancelled = true;
    }

    /** Runs on an io thread; events arrive on the main thread. */
    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> run(command, new IFFmpegListener() {
            @Override
            public void onFinish() {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, 0));
                emitter.onComplete();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS, progress, progressTime));
            }

            @Override
            public void onCancel() {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_CANCEL, 0, 0));
                emitter.onComplete();
            }

            @Override
            public void onError(String message) {
                emitter.onError(new Exception(message));
            }
        }), BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Runs in the calling thread and reports to the listener; returns RESULT_*. */
    public int runCommand(String[] command, IFFmpegListener listener) {
        return run(command, listener);
    }

    /** Runs in the calling thread without a listener; returns RESULT_*. */
    public int runFFmpegCmd(String[] command) {
        return run(command, null);
    }

    private synchronized int run(String[] command, IFFmpegListener listener) {
        cancelled = false;
        if (debug) Log.d(TAG, "run: " + Arrays.toString(command));
        String error;
        try {
            error = execute(command, listener);
        } catch (IOException | RuntimeException e) {
            error = e.toString();
        }
        if (error == null && cancelled) {
            if (listener != null) listener.onCancel();
            return RESULT_CANCEL;
        }
        if (error != null) {
            if (debug) Log.d(TAG, "error: " + error);
            if (listener != null) listener.onError(error);
            return RESULT_ERROR;
        }
        if (listener != null) listener.onFinish();
        return RESULT_FINISH;
    }

    /** Returns null when done (or cancelled), else why the command cannot be run here. */
    private String execute(String[] command, IFFmpegListener listener) throws IOException {
        List<String> inputs = new ArrayList<>();
        HashMap<String, String> options = new HashMap<>();
        boolean overwrite = false;
        int start = command.length > 0 && command[0].equals("ffmpeg") ? 1 : 0;
        if (command.length - start < 2) return "no output given";
        // The last element is always the output, and every other flag must take a value.
        // Value-less ffmpeg flags such as -an or -vn therefore end in an "unsupported argument"
        // error here, though ffmpeg accepts them.
        for (int i = start; i < command.length - 1; i++) {
            String arg = command[i];
            if (arg.equals("-y")) {
                overwrite = true;
            } else if (arg.equals("-i") && i + 1 < command.length - 1) {
                inputs.add(command[++i]);
            } else if (arg.startsWith("-") && i + 1 < command.length - 1) {
                options.put(arg, command[++i]);
            } else {
                return "unsupported argument " + arg;
            }
        }
        File output = new File(command[command.length - 1]);
        // ffmpeg can take several -i inputs, but here anything other than exactly one is refused.
        if (inputs.size() != 1) return "the stand-in engine takes exactly one input";
        if (output.exists() && !overwrite) return output + " already exists";
        String input = inputs.get(0);
        String outExt = extension(output.getName());
        if ("1".equals(options.get("-vframes")) || "image2".equals(options.get("-f"))
                || outExt.equals("png") || outExt.equals("jpg") || outExt.equals("jpeg")) {
            return grabFrame(input, output, options);
        }
        File source = new File(input);
        if (!source.isFile()) return "cannot read input " + input;
        if (!ISO_FAMILY.contains(extension(source.getName())) || !ISO_FAMILY.contains(outExt)) {
            return "remuxing " + extension(source.getName()) + " to " + outExt + " needs the native ffmpeg engine";
        }
        copy(source, output, listener);
        return null;
    }

    private void copy(File source, File output, IFFmpegListener listener) throws IOException {
        long total = source.length();
        long durationUs = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) durationUs = Long.parseLong(duration.trim()) * 1000;
        } catch (RuntimeException ignored) {
            // the length stays unknown; progress is then reported from bytes only
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        File parent = output.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        byte[] buffer = new byte[256 * 1024];
        long done = 0;
        int lastProgress = -1;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(output)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (cancelled) break;
                out.write(buffer, 0, read);
                done += read;
                int progress = total == 0 ? 100 : (int) (done * 100 / total);
                if (progress != lastProgress && listener != null) {
                    listener.onProgress(progress, total == 0 ? durationUs : durationUs * done / total);
                }
                lastProgress = progress;
            }
        }
        if (cancelled) output.delete();
    }

    private String grabFrame(String input, File output, HashMap<String, String> options) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        try {
            if (input.startsWith("http://") || input.startsWith("https://")) {
                retriever.setDataSource(input, new HashMap<>());
            } else if (new File(input).isFile()) {
                retriever.setDataSource(input);
            } else {
                return "cannot read input " + input;
            }
            long atUs = (long) (parseSeconds(options.get("-ss")) * 1_000_000L);
            // OPTION_CLOSEST_SYNC gives the nearest key frame, so the picture may lie some way
            // from the -ss time, whereas ffmpeg decodes to that time.
            frame = retriever.getFrameAtTime(atUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (frame == null) return "no video frame in " + input;
        String size = options.get("-s");
        // Only a numeric WxH size scales the frame; named ffmpeg sizes such as hd720 leave it
        // unscaled.
        if (size != null && size.matches("\\d+x\\d+")) {
            String[] wh = size.split("x");
            frame = Bitmap.createScaledBitmap(frame, Integer.parseInt(wh[0]), Integer.parseInt(wh[1]), true);
        }
        File parent = output.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        String ext = extension(output.getName());
        try (OutputStream out = new FileOutputStream(output)) {
            // JPEG quality is always 90, whatever -q:v asks for.
            frame.compress(ext.equals("jpg") || ext.equals("jpeg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
        }
        return null;
    }

    /** "12", "12.5" or "00:01:05" to seconds; null gives 0. */
    private static double parseSeconds(String value) {
        if (value == null) return 0;
        double seconds = 0;
        for (String part : value.split(":")) seconds = seconds * 60 + Double.parseDouble(part);
        return seconds;
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
