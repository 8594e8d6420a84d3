/*
 * Replaces the native parts of Mapbox's offline API with an in-memory list of Row objects, so
 * OfflineManager and OfflineRegion run their Java code in Robolectric tests. ShadowManager creates
 * and lists rows, and ShadowRegion finds its row by the real region's ID and then reads or changes
 * it. regionOf builds a new OfflineRegion on every listing or creation, so per-region state such
 * as metadata, observer and download state lives in the Row. ROWS and nextId are static and keep
 * their contents between tests until reset() is called.
 */
package com.jalnenor.map;

import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.storage.FileSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Test side of the boundary: Mapbox's native offline database (libmapbox-gl) does not load on the
 * JVM, so its native entry points are answered from an in-memory list of regions. The SDK's Java
 * classes above them run as shipped.
 */
public class ShadowOfflineDatabase {

    /**
     * One stored region; id, definition and size are fixed at creation, while metadata changes on
     * rename.
     */
    static final class Row {
        final long id;
        final OfflineRegionDefinition definition;
        byte[] metadata;
        /**
         * Completed size in bytes that the region's status reports.
         */
        final long size;
        /** The observer and download state the SDK hands to the native region. */
        OfflineRegion.OfflineRegionObserver observer;
        int state;

        Row(long id, OfflineRegionDefinition definition, byte[] metadata, long size) {
            this.id = id;
            this.definition = definition;
            this.metadata = metadata;
            this.size = size;
        }
    }

    /**
     * Rows in creation order; listing returns them in this order.
     */
    static final List<Row> ROWS = new ArrayList<>();
    private static long nextId = 1;

    static void reset() {
        ROWS.clear();
        nextId = 1;
    }

    /**
     * Linear lookup by region ID; returns null when the row was deleted or never existed.
     */
    static Row find(long id) {
        for (Row row : ROWS) if (row.id == id) return row;
        return null;
    }

    /**
     * Builds a region through its non-public constructor, with 0 in the native-pointer slot; the
     * new object shares only its ID with the row, and ShadowRegion writes later changes back to
     * the row.
     */
    static OfflineRegion regionOf(FileSource fileSource, Row row) {
        return ReflectionHelpers.callConstructor(OfflineRegion.class,
                ClassParameter.from(long.class, 0L), ClassParameter.from(FileSource.class, fileSource),
                ClassParameter.from(long.class, row.id),
                ClassParameter.from(OfflineRegionDefinition.class, row.definition),
                ClassParameter.from(byte[].class, row.metadata));
    }

    @Implements(value = OfflineManager.class, isInAndroidSdk = false)
    public static class ShadowManager {
        @Implementation
        protected void listOfflineRegions(FileSource fileSource, OfflineManager.ListOfflineRegionsCallback callback) {
            OfflineRegion[] regions = new OfflineRegion[ROWS.size()];
            for (int i = 0; i < regions.length; i++) regions[i] = regionOf(fileSource, ROWS.get(i));
            // Answers synchronously with every row, oldest first.
            callback.onList(regions);
        }

        @Implementation
        protected void createOfflineRegion(FileSource fileSource, OfflineRegionDefinition definition,
                                           byte[] metadata, OfflineManager.CreateOfflineRegionCallback callback) {
            // nextId++ is read before the size factor, so ids and sizes go 1 → 3072, 2 → 4608, 3 →
            // 6144 bytes.
            Row row = new Row(nextId++, definition, metadata, 1536L * nextId);
            ROWS.add(row);
            callback.onCreate(regionOf(fileSource, row));
        }
    }

    @Implements(value = OfflineRegion.class, isInAndroidSdk = false)
    public static class ShadowRegion {
        /**
         * The region this shadow belongs to; its ID selects the row.
         */
        @RealObject OfflineRegion real;

        @Implementation
        protected void getOfflineRegionStatus(OfflineRegion.OfflineRegionStatusCallback callback) {
            Row row = find(real.getID());
            // Reports the region as inactive, with row.size as its completed byte count and the
            // other counts fixed at 1 and 0.
            callback.onStatus(ReflectionHelpers.callConstructor(OfflineRegionStatus.class,
                    ClassParameter.from(int.class, OfflineRegion.STATE_INACTIVE),
                    ClassParameter.from(long.class, 1L), ClassParameter.from(long.class, row.size),
                    ClassParameter.from(long.class, 1L), ClassParameter.from(long.class, 0L),
                    ClassParameter.from(long.class, 1L), ClassParameter.from(boolean.class, true)));
        }

        @Implementation
        protected void setOfflineRegionObserver(OfflineRegion.OfflineRegionObserver observer) {
            // Kept on the row so tests can push progress and errors to the screen as the native
            // engine would.
            find(real.getID()).observer = observer;
        }

        @Implementation
        protected void setOfflineRegionDownloadState(int state) {
            // Records whatever state the screen sets, such as STATE_ACTIVE or STATE_INACTIVE, for
            // tests to check.
            find(real.getID()).state = state;
        }

        @Implementation
        protected void deleteOfflineRegion(OfflineRegion.OfflineRegionDeleteCallback callback) {
            // Removes the row, then confirms synchronously.
            ROWS.remove(find(real.getID()));
            callback.onDelete();
        }

        @Implementation
        protected void updateOfflineRegionMetadata(byte[] metadata, OfflineRegion.OfflineRegionUpdateMetadataCallback callback) {
            find(real.getID()).metadata = metadata;
            // Hands the stored bytes back through the callback once they are saved on the row.
            callback.onUpdate(metadata);
        }
    }
}
