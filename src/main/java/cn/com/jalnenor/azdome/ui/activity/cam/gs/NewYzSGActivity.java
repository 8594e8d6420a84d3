/*
 * Shows one of two panels on a dash camera settings screen, chosen in initView by the "NEW_GS_SG"
 * intent extra: GPS satellite data with a bar chart, or SD card space. For GPS, initData asks the
 * camera to switch GPS display on and subscribes to RxBus. Each code 9004 event carries JSON that
 * parseGpsInfo turns into a YizhiBean and posts to mHandler as message 901, and the handler fills
 * the text fields and redraws the bars through setData. GpsInfoX and GpsInfoY are shared by the
 * handler and GPSChart, and the GPS-off request clears them and closes the screen.
 */
package cn.com.jalnenor.azdome.ui.activity.cam.gs;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalnenor.azdome.R;
import cn.com.jalnenor.azdome.constant.Constant;
import cn.com.jalnenor.azdome.global.DashCamApplication;
import cn.com.jalnenor.azdome.model.bean.cam.yizhi.YizhiBean;
import cn.com.jalnenor.azdome.model.bean.gs.GsGetSettingBean;
import cn.com.jalnenor.azdome.network.BaseCallBack;
import cn.com.jalnenor.azdome.network.Repository;
import cn.com.jalnenor.azdome.ui.widgets.GPSAxisValueFormatter;
import cn.com.jalnenor.azdome.utils.DashCamUtil;
import cn.com.jalnenor.azdome.utils.StringParser;
import cn.com.jalnenor.azdome.utils.TimeUtil;
import cn.com.privemex.base.activity.BaseCompatActivity;
import cn.com.privemex.rxbus.RxBus;
import cn.com.privemex.rxbus.Subscribe;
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
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the value-selection listener on both charts, but both selection callbacks do
 * nothing, so taps only highlight.
 */
public class NewYzSGActivity extends BaseCompatActivity implements OnChartValueSelectedListener {

    @BindView(R.id.ijk_back)
    RelativeLayout mBack;
    private WeakReference<NewYzSGActivity> mActivityRef;
    @BindView(R.id.sg_chart)
    BarChart mBarChart;
    @BindView(R.id.sd_chart)
    PieChart mPieChart;
    @BindView(R.id.gps_line)
    LinearLayout mGPS_Line;
    @BindView(R.id.hi_setting_text)
    TextView mHiText;
    @BindView(R.id.sd_line)
    LinearLayout mSD_Line;
    //gps
    @BindView(R.id.gps_latitude)
    TextView mLatitude;
    @BindView(R.id.gps_long)
    TextView mLong;
    @BindView(R.id.gps_number)
    TextView mNumber;
    @BindView(R.id.gps_speed)
    TextView mSpeed;

    /**
     * Star ids, kept as strings and used as x-axis labels, paired by index with GpsInfoY's
     * strengths. Both start as empty lists, so the first GPSChart call builds a chart with no
     * bars.
     */
    public List<String> GpsInfoX = new ArrayList<>();
    public List<String> GpsInfoY = new ArrayList<>();

    private YizhiBean message = new YizhiBean();

    /**
     * Sends the GPSDisplay on/off requests, and unSubscribe is called on it when GPS is switched
     * off.
     */
    private Repository repository = new Repository();

    private Gson gson = new Gson();

    //sd
    @BindView(R.id.sd_space)
    TextView mSpace;
    @BindView(R.id.sd_used)
    TextView mUsed;
    @BindView(R.id.sd_available)
    TextView mAvailable;

    /**
     * Created on the activity's thread, so message 901 from parseGpsInfo updates views and the
     * chart on that thread's looper rather than on the thread that delivered the RxBus event.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 901:
                    YizhiBean mResult1 = (YizhiBean) msg.obj;
                    // A bean without info is only logged, and the screen keeps its last values.
                    if (mResult1 == null || mResult1.getInfo() == null) {
                        Log.d("Handler", "Unknown message: " + msg.what);
                    } else {
                        mNumber.setText("" + mResult1.getInfo().getSatelliteNum());
                        mLong.setText("" + mResult1.getInfo().getLongitude());
                        mLatitude.setText("" + mResult1.getInfo().getLatitude());
                        mSpeed.setText("" + mResult1.getInfo().getSpeed());

                        ArrayList<BarEntry> values = new ArrayList<>();

                        // Both fields are replaced with the bean's lists. The loop below runs over
                        // StarId's size and expects Strength to have at least as many items, which
                        // parseGpsInfo ensures.
                        GpsInfoX = mResult1.getInfo().getStarId();
                        GpsInfoY = mResult1.getInfo().getStrength();

                        for (int i = 0; i < GpsInfoX.size(); i++) {
                            // Strengths arrive as integer strings, so "37" at index 2 becomes a
                            // bar at x=2 with height 37.
                            float val = Float.parseFloat(GpsInfoY.get(i));
                            values.add(new BarEntry(i, val));
                        }

                        mBarChart.animateY(1000, Easing.EaseInSine);

                        // The formatter is rebuilt because GpsInfoX now refers to a new list, and
                        // the one made in GPSChart still holds the old one.
                        GPSAxisValueFormatter xAxisFormatter = new GPSAxisValueFormatter(mBarChart, GpsInfoX);
                        XAxis xAxis = mBarChart.getXAxis();
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis.setDrawGridLines(false);
                        xAxis.setGranularity(1f);
                        xAxis.setLabelCount(15);
                        xAxis.setValueFormatter(xAxisFormatter);

                        // After the first chart build, setData only swaps the entries of the
                        // existing data set, so the invalidate below is what redraws it.
                        setData(values);
                        mBarChart.invalidate();
                    }
                    break;
            }
        }
    };

    /**
     * Holds the "NEW_GS_SG" extra, which the back button checks later. It stays empty if initView
     * skips its main block, and then back sends GPS off.
     */
    String value = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_yz_sgactivity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            mImmersionBar.statusBarDarkFont(false)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.purple_title).init();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mActivityRef = new WeakReference<>(this);
        switchGPSInfo("ON");
        RxBus.get().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (DashCamApplication.mGSGetSettingList != null) {
            value = getIntent().getStringExtra("NEW_GS_SG");
            mHiText.setText(value);
            if (value.equals(getResources().getString(R.string.settings_gps_info))) {
                mGPS_Line.setVisibility(View.VISIBLE);
                mBarChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mSD_Line.setVisibility(View.GONE);
                // Takes the initial values from the entry with cmd 1026, and a later entry with
                // the same cmd overwrites an earlier one. A cmd that is not a number makes
                // parseInt throw.
                for (GsGetSettingBean.CurrentValuesBean item : DashCamApplication.mGSGetSettingList) {
                    if (Integer.parseInt(item.getCmd()) == 1026) {
                        mNumber.setText(item.getNumber());
                        mLong.setText(item.getLongitude());
                        mLatitude.setText(item.getLatitude());
                        mSpeed.setText(item.getSpeed());
                    }
                }
                GPSChart();
            } else if(value.equals("bibibi")) {
                mHiText.setText(getString(R.string.settings_gps_info));
                GPSChart();
            } else {
                mGPS_Line.setVisibility(View.GONE);
                mBarChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mSD_Line.setVisibility(View.VISIBLE);

                if (DashCamUtil.isDashCamModel(Constant.DASHCAM_HI)) {
                    // Hi-model cameras are asked for their SD status, and the reply is parsed into
                    // key-value pairs. A missing sdtotalspace or sdfreespace key makes parseLong
                    // fail, and errors are ignored, so the fields keep their layout text.
                    new Repository().getSdstatus(new BaseCallBack<String>() {
                        @Override
                        protected void onNextResponse(String model) {
                            Map<String, String> keyValueMap = new TreeMap<>();
                            StringParser.getKeyValueMap(model, keyValueMap);
                            mSpace.setText(TimeUtil.getHiPrintSize(Long.parseLong(keyValueMap.get("sdtotalspace"))));
                            mAvailable.setText(TimeUtil.getHiPrintSize(Long.parseLong(keyValueMap.get("sdfreespace"))));
                        }

                        @Override
                        protected void onErrorResponse(Throwable e) {

                        }

                    });
                } else {
                    for (GsGetSettingBean.CurrentValuesBean item : DashCamApplication.mGSGetSettingList) {
                        // Other models read total and available space from the cached entry with
                        // cmd 1028. The used-space field is hidden because only these two are
                        // shown.
                        if (Integer.parseInt(item.getCmd()) == 1028) {
                            LogHelper.d(item.getTotalSpace());
                            LogHelper.d(item.getUsed());
                            LogHelper.d(item.getAvailable());
                            mUsed.setVisibility(View.GONE);
                            mSpace.setText(TimeUtil.getHiPrintSize(Long.parseLong(item.getTotalSpace())));
                            mAvailable.setText(TimeUtil.getHiPrintSize(Long.parseLong(item.getAvailable())));
                        }
                    }
                    SDChart();
                }
            }
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In "bibibi" mode the screen just closes. Otherwise closing waits for the
                // GPSDisplay OFF request, which finishes the activity on success or on error.
                if(value.equals("bibibi")){
                    finish();
                }else {
                    switchGPSInfo("OFF");
                }
            }
        });
    }


    /**
     * Sets the pie chart up as a ring with center text and no legend, then fills it with three
     * slices through setPieData.
     */
    private void SDChart() {
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);

        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setCenterText(generateCenterSpannableText());

        // This later call replaces the extra offsets set above.
        mPieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        // Radii are percentages of the chart, so a ring 3 percent wide shows between the white
        // hole and its see-through border.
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
     * count must not exceed the three labels in parties. Each slice gets a random value from
     * range/5 up to just below range*1.2, so with range 100 each lies between 20 and 120. With
     * percent values turned on, the labels show each slice's share of the total.
     */
    private void setPieData(int count, float range) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        String[] parties = new String[]{"Party A", "Party B", "Party C"};
        for (int i = 0; i < count; i++) {
            entries.add(new PieEntry((float) (Math.random() * range) + range / 5, parties[i]));
        }

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // The color lists are joined in order, and slices take colors by index, so three slices
        // use the first three VORDIPLOM colors.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);

        // undo all highlights
        mPieChart.highlightValues(null);

        mPieChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * The spans use fixed offsets: the first 14 characters are enlarged 1.5 times, the last 14 are
     * italic and blue, and the middle range is shrunk and gray. Editing the text means editing
     * these offsets too.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("MPAndroidChart\ndeveloped by Jordan Samples");
        s.setSpan(new RelativeSizeSpan(1.5f), 0, 14, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.65f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }

    /**
     * Sets up the bar chart's axes and legend once, then fills it from GpsInfoX and GpsInfoY. Both
     * y axes are fixed to 0–50, so every update is drawn on that scale.
     */
    private void GPSChart() {
        mBarChart.setOnChartValueSelectedListener(this);

        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);

        mBarChart.getDescription().setEnabled(false);

        // if more than 50 entries are displayed in the chart, no values will be
        // drawn
        mBarChart.setMaxVisibleValueCount(50);

        // scaling can now only be done on x- and y-axis separately
        mBarChart.setPinchZoom(false);

        mBarChart.setDrawGridBackground(false);

        GPSAxisValueFormatter xAxisFormatter = new GPSAxisValueFormatter(mBarChart, GpsInfoX);
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // 设置最小间隔，防止当放大时，出现重复标签。
        xAxis.setLabelCount(15);
        xAxis.setValueFormatter(xAxisFormatter);


        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(30f);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setAxisMaximum(50f);

        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(30f);
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        rightAxis.setAxisMaximum(50f);


        Legend l = mBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);

        ArrayList<BarEntry> values = new ArrayList<>();

        // Null lists fall back to twelve zero-height bars, so the chart still has a set of bars to
        // draw.
        if (GpsInfoX == null || GpsInfoY == null) {
            String[] valuesX = new String[]{"s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00", "s00"};
            String[] valuesY = new String[]{"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
            for (int i = 0; i < 12; i++) {
                float val = Float.parseFloat(valuesY[i]);
                values.add(new BarEntry(i, val));
            }
            setData(values);
        } else {
            for (int i = 0; i < GpsInfoX.size(); i++) {
                float val = Float.parseFloat(GpsInfoY.get(i));
                values.add(new BarEntry(i, val));
            }
            setData(values);
        }
    }

    /**
     * The first call creates the only data set, with the settings_gps_data label. Later calls
     * replace its entries and notify both the data and the chart, so axis ranges and bars are
     * recomputed.
     */
    private void setData(ArrayList<BarEntry> values) {

        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setColors(getResources().getColor(R.color.purple_title));
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();

        } else {
            BarDataSet set1 = new BarDataSet(values, getResources().getString(R.string.settings_gps_data));
            set1.setColor(getResources().getColor(R.color.purple_title));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.6f);

            mBarChart.setData(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        RxBus.get().unRegister(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Receives the raw GPS JSON string posted on the RxBus under code 9004.
     */
    @Subscribe(code = 9004)
    public void rxBusEvent(String info) {
        Log.e("----", "rxBusEvent: --------------aaaa-www-" + info);
        parseGpsInfo(info);
    }

    /**
     * Expects an object whose "info" holds Longitude, Latitude, Speed, SatelliteNum and the StarId
     * and Strength arrays. Missing strings become "", and a missing satellite count becomes 0.
     */
    public void parseGpsInfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String msgId = jsonObject.optString("msgid", "");
            JSONObject infoObj = jsonObject.optJSONObject("info");

            if (infoObj != null) {
                String Longitude = infoObj.optString("Longitude", "");
                String Latitude = infoObj.optString("Latitude", "");
                String Speed = infoObj.optString("Speed", "");
                int SatelliteNum = infoObj.optInt("SatelliteNum", 0);

                JSONArray starIdArray = infoObj.optJSONArray("StarId");
                JSONArray strengthArray = infoObj.optJSONArray("Strength");

                List<String> starId = new ArrayList<>();
                List<String> strength = new ArrayList<>();

                // Both arrays are needed, and the loop follows StarId's length. optInt gives 0 for
                // missing or non-numeric items and truncates decimals, so StarId [5, 12] with
                // Strength [40.7] yields star ids "5","12" and strengths "40","0".
                if (starIdArray != null && strengthArray != null) {
                    for (int i = 0; i < starIdArray.length(); i++) {
                        starId.add(String.valueOf(starIdArray.optInt(i)));
                        strength.add(String.valueOf(strengthArray.optInt(i)));
                    }
                }

                YizhiBean.InfoDTO infoDTO = new YizhiBean.InfoDTO();
                infoDTO.setLongitude(Longitude);
                infoDTO.setLatitude(Latitude);
                infoDTO.setSatelliteNum(SatelliteNum);
                infoDTO.setSpeed(Speed);
                infoDTO.setStarId(starId);
                infoDTO.setStrength(strength);

                YizhiBean info3 = new YizhiBean();
                info3.setInfo(infoDTO);

                Log.e("Error", "Missing a" + infoDTO);
                // Passes the bean to the handler as message 901 instead of touching views from
                // this thread.
                Message message = mHandler.obtainMessage(901, info3);
                mHandler.sendMessage(message);

            } else {
                Log.e("Error", "Missing 'info' object in the JSON data");
            }

        } catch (JSONException e) {
            // Malformed JSON is only logged, and the screen keeps its previous values.
            Log.e("Error", "JSON parsing error: " + e.getMessage());
        }
    }

    /**
     * Sends a "set GPSDisplay" request with ON or OFF. For ON, both callbacks only log.
     */
    private void switchGPSInfo(String GPS_switch){
        repository.getPropertyInGS("set", "GPSDisplay", GPS_switch, new BaseCallBack<String>() {
            @Override
            protected void onNextResponse(String result) {
                Log.e("-----","onNextResponse: 成功----");
                // For OFF, success and error run the same teardown, so the screen closes even if
                // the camera does not confirm. The lists are cleared, the RxBus subscription and
                // repository requests are dropped, and the activity finishes.
                if("OFF".equals(GPS_switch)){
                    if (GpsInfoX != null) {
                        GpsInfoX.clear();
                    }
                    if (GpsInfoY != null) {
                        GpsInfoY.clear();
                    }

                    RxBus.get().unRegister(NewYzSGActivity.this);

                    if (repository != null) {
                        repository.unSubscribe();
                    }

                    finish();
                }
            }

            @Override
            protected void onErrorResponse(Throwable errorMsg) {
                Log.e("-----","onNextResponse: 失败----");
                if("OFF".equals(GPS_switch)){
                    if (GpsInfoX != null) {
                        GpsInfoX.clear();
                    }
                    if (GpsInfoY != null) {
                        GpsInfoY.clear();
                    }

                    RxBus.get().unRegister(NewYzSGActivity.this);

                    if (repository != null) {
                        repository.unSubscribe();
                    }

                    finish();
                }
            }
        });
    }
}
