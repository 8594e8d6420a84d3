/*
 * Shows one camera status page, chosen by the "NEW_HI_SG" intent extra: either a GPS page with
 * text rows and a bar chart, or an SD card page with space figures. Polling through getGPSinfo
 * starts in initData whichever page is shown. Each poll parses the camera reply, writes the text
 * rows directly and hands the numeric fields to mHandler. The handler splits those fields into bar
 * heights (GpsY) and x-axis labels (GpsX) and redraws the chart through setData. GpsX, GpsY and
 * gpsDataList are shared between the network callback and the handler, and the repeating poll is
 * stopped in onDestroy.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.mstar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.HiSetting.HiGetSettingBean;
import cn.com.jalnenor.azdome.model.bean.hi.SyncStateMessage;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.ui.widgets.GPSAxisValueFormatter;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.jalnenor.azdome.utils.StringParser;
import cn.com.jalnenor.azdome.utils.TimeUtil;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.utils.LogHelper;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Registers itself as the value-selection listener for both charts, but both listener callbacks
 * below are empty.
 */
public class NewMstarSGActivity extends BaseCompatActivity implements OnChartValueSelectedListener {

    @BindView(R.id.sg_chart)
    BarChart mBarChart;
    @BindView(R.id.sd_chart)
    PieChart mPieChart;
    @BindView(R.id.ijk_back)
    RelativeLayout mBack;
    @BindView(R.id.hi_setting_text)
    TextView mHiText;
    @BindView(R.id.gps_line)
    LinearLayout mGPS_Line;
    @BindView(R.id.gps_number)
    TextView mNumber;
    @BindView(R.id.gps_long)
    TextView mLong;
    @BindView(R.id.gps_latitude)
    TextView mLatitude;
    @BindView(R.id.gps_speed)
    TextView mSpeed;
    @BindView(R.id.sd_line)
    LinearLayout mSD_Line;
    @BindView(R.id.sd_space)
    TextView mSpace;
    @BindView(R.id.sd_used)
    TextView mUsed;
    @BindView(R.id.sd_available)
    TextView mAvailable;

    /**
     * Suffix appended to the speed text; when the "SPEED_UNIT" extra is absent or empty,
     * getGPSinfo falls back to "KM/H".
     */
    private String speedUnit;

    private Repository repository;

    /**
     * Display strings rebuilt from each poll reply and written to the GPS rows.
     */
    private String strStartNum;
    private String strSpeed;
    private String strLatitude;
    private String strLongitude;

    private SyncStateMessage message;

    /**
     * GpsX holds x-axis labels and GpsY bar heights, matched by index; both are cleared before
     * each handler message and refilled from it. gpsDataList holds the reply fields after the
     * seventh and is reused across polls.
     */
    public List<String> GpsX = new ArrayList<>();
    public List<String> GpsY = new ArrayList<>();
    public List<String> gpsDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hi_sg;
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be assigned before getGPSinfo runs, since that method calls repository directly.
        repository = new Repository();
        RxBus.get().register(this);
        getGPSinfo();
        // The first poll runs immediately; timeRunnable then repeats every 3000 ms until onDestroy
        // removes it.
        mHandler.postDelayed(timeRunnable, 3 * 1000);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // When the cached settings list is null no rows are filled, though the back button below
        // is still wired.
        if (DashCamApplication.mGetSettingList != null) {
            Intent intent = getIntent();
            String HiSetting = intent.getStringExtra("NEW_HI_SG");
            speedUnit = intent.getStringExtra("SPEED_UNIT");
            mHiText.setText(HiSetting);
            // A title equal to the GPS-info string selects the GPS rows and bar chart; any other
            // title selects the SD rows.
            if (HiSetting.equals(getResources().getString(R.string.settings_gps_info))) {
                mGPS_Line.setVisibility(View.VISIBLE);
                mBarChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mSD_Line.setVisibility(View.GONE);
                // Seeds the GPS rows from cached entries whose cmd is 0x0402, so the page shows
                // values before the first poll reply; if several entries match, the last one wins.
                for (HiGetSettingBean.CurrentValuesBean currentValuesBean : DashCamApplication.mGetSettingList) {
                    if (currentValuesBean.getCmd() == 0x0402) {
                        mNumber.setText(currentValuesBean.getNumber());
                        mLong.setText(currentValuesBean.getLongitude());
                        mLatitude.setText(currentValuesBean.getLatitude());
                        mSpeed.setText(currentValuesBean.getSpeed());
                    }
                }
                GPSChart();
            } else {
                mGPS_Line.setVisibility(View.GONE);
                mBarChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mSD_Line.setVisibility(View.VISIBLE);

                // For this model the card sizes come from a live request instead of the cached
                // list.
                if (DashCamUtil.isDashCamModel(Constant.DASHCAM_HI)) {
                    Repository repository = new Repository();
                    repository.getSdstatus(new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String response) {
                            // The reply is parsed into key/value pairs; Long.parseLong throws
                            // NumberFormatException if sdtotalspace or sdfreespace is missing.
                            Map<String, String> kv = new TreeMap<>();
                            StringParser.getKeyValueMap(response, kv);
                            mSpace.setText(TimeUtil.getHiPrintSize(Long.parseLong(kv.get("sdtotalspace"))));
                            mAvailable.setText(TimeUtil.getHiPrintSize(Long.parseLong(kv.get("sdfreespace"))));

                        }

                        // Errors are ignored, so the SD rows keep their layout defaults.
                        @Override
                        protected void onErrorResponse(Throwable e) {

                        }
                    });
                } else {
                    // Other models read sizes from cached entries with cmd 0x0404; the used row is
                    // hidden because only total and available are filled.
                    for (HiGetSettingBean.CurrentValuesBean currentValuesBean : DashCamApplication.mGetSettingList) {
                        if (currentValuesBean.getCmd() == 0x0404) {
                            LogHelper.d(currentValuesBean.getTotalSpace());
                            LogHelper.d(currentValuesBean.getUsed());
                            LogHelper.d(currentValuesBean.getAvailable());
                            mUsed.setVisibility(View.GONE);
                            mSpace.setText(TimeUtil.getHiPrintSize(Long.parseLong(currentValuesBean.getTotalSpace())));
                            mAvailable.setText(TimeUtil.getHiPrintSize(Long.parseLong(currentValuesBean.getAvailable())));
                        }
                    }
                    SDChart();
                }

            }
        }

        mBack.setOnClickListener(view -> finish());

    }

    /**
     * Styles the pie chart with a white 58% hole inside a 61% translucent ring, centre text, no
     * legend and a 1.4 s vertical animation, then loads three slices.
     */
    private void SDChart() {
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);

        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        mPieChart.setCenterText(generateCenterSpannableText());

        // This call replaces the offsets set above, so the final padding is 20 on the left and
        // right and none at the top and bottom.
        mPieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);

        mPieChart.setDrawCenterText(true);

        mPieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);

        mPieChart.setOnChartValueSelectedListener(this);

        mPieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);

        setPieData(3, 100);

    }

    /**
     * Builds one dataset of count slices; count must not exceed the three labels in parties. Each
     * slice is range/5 plus a random fraction of range, so with range 100 every value lies between
     * 20 and 120, and setUsePercentValues shows them as shares of the total.
     */
    private void setPieData(int count, float range) {
        float mult = range;
        ArrayList<PieEntry> entries1 = new ArrayList<PieEntry>();
        String[] parties = new String[]{
                "Party A", "Party B", "Party C"
        };
        for (int i = 0; i < count ; i++) {
            entries1.add(new PieEntry((float) (Math.random() * mult) + mult / 5, parties[i]));
            Log.d("hiphop", "setPieData 5555555555 -->" + parties[i]);
        }

        PieDataSet dataSet = new PieDataSet(entries1, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // The colour array has one entry, so every slice uses the primary colour and is separated
        // from its neighbours only by the 3-unit gaps.
        int[] COLORFUL_COLORS = new int[]{getResources().getColor(R.color.colorPrimary)};

        dataSet.setColors(COLORFUL_COLORS);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        // Value labels sit outside the slices and are joined to them by two-part lines whose
        // lengths are set above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);

        // Clears any highlight left over from earlier data before the redraw.
        mPieChart.highlightValues(null);

        mPieChart.invalidate();

    }

    /**
     * Styles the centre text by fixed character indexes: the first 14 characters at 1.5x size, a
     * grey middle band at 0.65x, and the last 14 characters italic in holo blue. The offsets only
     * fit the current text length.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("MPAndroidChart\ndeveloped by Alex Sampleman");
        s.setSpan(new RelativeSizeSpan(1.5f), 0, 14, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.65f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);

        return s;
    }

    /**
     * Sets up the bar chart with touch disabled, fixed 0 to 50 axes on both sides and labels taken
     * from GpsX, then loads whatever bars GpsX and GpsY currently hold.
     */
    private void GPSChart() {
        mBarChart.setOnChartValueSelectedListener(this);
        // Returning true consumes every touch, so the chart never pans, zooms or highlights in
        // response to touch.
        mBarChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setMaxVisibleValueCount(50);
        mBarChart.setDrawGridBackground(false);

        mBarChart.setScaleXEnabled(false);// set false  can't X axis scale
        mBarChart.setScaleYEnabled(false);// set false  can't Y axis scale

        Log.d("hiphop", "GpsX 00000 -->" + GpsX);

        GPSAxisValueFormatter xAxisFormatter = new GPSAxisValueFormatter(mBarChart, GpsX);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps at most one label per bar index, up to 15 labels.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(15);
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(30f);
        // The maximum is fixed, so heights above 50 do not fit the scale; the right axis repeats
        // the same range.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(50f);

        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(30f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(50f);

        Legend l = mBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);

        ArrayList<BarEntry> array = new ArrayList<>();

        // The fallback draws twelve zero-height bars; otherwise there is one bar per GpsX label,
        // with its height from GpsY at the same index.
        if (GpsX == null || GpsY == null) {
            String[] values = new String[]{"s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00"};
            String[] valuesX = new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
            for (int i = 0; i < values.length; i++) {
                array.add(new BarEntry(i, Float.parseFloat(valuesX[i])));
                Log.d("hiphop", "GpsY 44444 -->" + valuesX[i]);
            }
            setData(array);
        } else {
            // An empty GpsX adds no bars, leaving an empty dataset until the handler refills the
            // lists.
            for (int i = 0; i < GpsX.size(); i++) {
                array.add(new BarEntry(i, Float.parseFloat(GpsY.get(i))));
                Log.d("hiphop", "GpsY 3333 -->" + GpsY.get(i));
            }
            setData(array);
        }
    }

    /**
     * If the chart already has data, the first dataset is reused: its entries are replaced and
     * both the data and the chart are notified so ranges are recomputed. Otherwise a new dataset
     * labelled with the GPS-data string is created.
     */
    private void setData(ArrayList<BarEntry> data) {
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(data);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            Log.d("hiphop", "setPieData 6666666666 -->");
            BarDataSet set1 = new BarDataSet(data, getResources().getString(R.string.settings_gps_data));
            set1.setColor(getResources().getColor(R.color.colorPrimary));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10f);
            // Width is a fraction of the 1-unit spacing between x positions, leaving a 0.4 gap
            // between neighbouring bars.
            barData.setBarWidth(0.6f);
            mBarChart.setData(barData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable ends the three-second poll loop.
        RxBus.get().unRegister(this);
        mHandler.removeCallbacks(timeRunnable);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this);
        // Red status bar with light icons, with content laid out below the status bar.
        mImmersionBar
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.domestic_main_red)
                .init();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that created
     * the activity. A message with what 1 carries the field list from getGPSinfo.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                List<String> strings = (List<String>) msg.obj;
                // An empty list leaves the chart unchanged.
                if (strings.size() == 0) return;
                // the first 12 values are bar heights, the rest are the x-axis labels
                for (int i = 0; i < strings.size(); i++) {
                    if (i < 12) {
                        GpsY.add(strings.get(i));
                    } else {
                        GpsX.add(strings.get(i));
                    }
                }

                // Example: 24 fields give 12 heights, 12 labels and 12 bars; exactly 12 fields
                // leave GpsX empty, so no bars are built.
                ArrayList<BarEntry> array = new ArrayList<>();
                for (int i = 0; i < GpsX.size(); i++) {
                    float val = Float.parseFloat(GpsY.get(i));
                    Log.d("hiphop", "GpsY 1111 -->" + val);
                    array.add(new BarEntry(i, val));
                    Log.d("hiphop", "GpsY 222 -->" + GpsY.get(i));
                }

                // Animates the bars over one second on every refresh.
                mBarChart.animateY(1000, Easing.EaseInSine);
                // A new formatter is built on each refresh so the labels follow the refilled GpsX.
                GPSAxisValueFormatter xAxisFormatter = new GPSAxisValueFormatter(mBarChart, GpsX);

                XAxis xAxis = mBarChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);
                xAxis.setGranularity(1f);
                xAxis.setLabelCount(15);
                xAxis.setValueFormatter(xAxisFormatter);

                setData(array);
                mBarChart.invalidate();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Re-posts itself after each poll, giving a fixed 3 s cycle whether or not the previous
     * request has answered.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            getGPSinfo();
            mHandler.postDelayed(this, 3 * 1000);
        }
    };

    /**
     * Requests the Camera.addEdoginfo property and, when the reply contains "OK", processes each
     * line that carries that key.
     */
    private void getGPSinfo() {
        repository.getProperty("get", "Camera.addEdoginfo", new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String response) {
                if (response.contains("OK")) {
                    String[] split = response.split("\\n");
                    for (String temp : split) {
                        if (temp.contains("Camera.addEdoginfo=")) {
                            gpsDataList.clear();
                            temp = temp.replace("Camera.addEdoginfo=", "");
                            // In the comma fields, index 1 is the speed, indexes 3 and 4 are
                            // joined into the latitude text, indexes 5 and 6 into the longitude
                            // text, and every field from index 7 onward goes into gpsDataList.
                            String[] mStrIntent = temp.split(",");
                            if (mStrIntent.length < 19) {
                                continue;
                            }
                            for (int i = 0; i < mStrIntent.length; i++) {
                                if (i > 6) {
                                    gpsDataList.add(mStrIntent[i]);
                                }
                            }

                            // count the non-zero values among the first 12
                            int gpsDataCount = 0;
                            // Reads exactly 12 entries, so the line needs at least 19 fields (7
                            // leading plus 12); shorter lines are skipped above.
                            for (int i = 0; i < 12; i++) {
                                // A field counts unless it is exactly "0"; for example
                                // "0","12","0","7" followed by eight "0" give a count of 2, which
                                // is shown in mNumber.
                                if (gpsDataList.get(i).equals("0")) {
                                } else {
                                    gpsDataCount = gpsDataCount + 1;
                                }
                            }
                            strStartNum = String.valueOf(gpsDataCount);
                            if (TextUtils.isEmpty(speedUnit)) {
                                strSpeed = mStrIntent[1] + "KM/H";
                            } else {
                                strSpeed = mStrIntent[1] + speedUnit;
                            }
                            strLatitude = mStrIntent[3] + mStrIntent[4];
                            strLongitude = mStrIntent[5] + mStrIntent[6];
                            mNumber.setText(strStartNum);
                            mLong.setText(strLongitude);
                            mLatitude.setText(strLatitude);
                            mSpeed.setText(strSpeed);
                            // Clearing here lets the handler append fresh values; the message
                            // carries gpsDataList itself, not a copy.
                            GpsX.clear();
                            GpsY.clear();
                            Message message = Message.obtain();
                            message.obj = gpsDataList;
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }
                    }
                }
            }

            // Failed polls are ignored, and timeRunnable still schedules the next one.
            @Override
            protected void onErrorResponse(Throwable e) {

            }
        });
    }

}
