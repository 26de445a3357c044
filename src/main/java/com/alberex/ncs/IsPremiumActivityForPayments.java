/*
 * Lists the modules whose status is false and lets the user pick a subscription length in years
 * and months for each. onCreate copies each such module from the shared module list into
 * selectedModules by turning its fields into text and parsing them back, then attaches a
 * PremiumAdapter to the RecyclerView. The adapter's onBindViewHolder fills each row with a label
 * chosen by module id, the price, premium flag and status. It also gives the row's two spinners a
 * YearSpinnerListener and a MonthSpinnerListener, each built from the adapter, the holder and the
 * row position. The progress dialog shown at the start of onCreate is hidden when a row is added,
 * when the module list is empty, and again on every bind.
 */
package com.alberex.ncs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.school.MonthSpinnerListener;
import app.school.ModuleInfo;
import app.school.ProgressDialogHelper;
import app.school.AppConstants;
import app.school.YearSpinnerListener;

import java.util.ArrayList;
import java.util.List;

public class IsPremiumActivityForPayments extends AppCompatActivity {
    /**
     * This is the same list object as AppConstants.moduleList, so changes made to that list
     * elsewhere show up here.
     */
    public ArrayList<ModuleInfo> modules = AppConstants.moduleList;
    /**
     * Holds the copies made in onCreate; the adapter is given this same list, so its row count
     * follows this list's size.
     */
    public ArrayList<ModuleInfo> selectedModules = new ArrayList<>();
    public ImageView backIcon;
    public LinearLayout clickLayout;
    public RecyclerView premiumList;
    /**
     * Each label's position matches the number it shows, from 0 to 5 years.
     */
    public String[] yearOptions = {"0 Years","1 Years", "2 Years", "3 Years", "4 Years", "5 Years"};
    /**
     * Month labels run from 0 to 11, so a full year is picked through the year spinner instead.
     */
    public String[] monthOptions = {"0 months","1 months", "2 months", "3 months", "4 months", "5 months", "6 months", "7 months",  "8 months", "9 months", "10 months", "11 months"};
    public String moduleName = "";
    public int maxMonths = 12;
    public int selectedYearIndex = 0;
    public int selectedMonthIndex = 1;
    public double priceSum = 0.00;
    /**
     * Reset to 0.00 by every row bind in the adapter, so it holds no running sum across rows.
     */
    public double totalAmount = 0.00;
    public double baseAmount = 0.00;

    /**
     * One helper obtained through getInstance and used by both onCreate and the adapter to show
     * and hide the dialog.
     */
    public ProgressDialogHelper loader = ProgressDialogHelper.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_premium_for_payments);
        backIcon = findViewById(R.id.ivBackIcon);
        clickLayout = findViewById(R.id.llClick);
        premiumList = findViewById(R.id.rvPremiumList);
        TextView tvTotalAmount = findViewById(R.id.tvTotalAmount);

        Intent intent = getIntent();
        intent.getStringExtra("ModuleIntent");
        // Passed on to the adapter; getStringExtra gives null when the launching intent has no
        // such extra.
        moduleName = intent.getStringExtra("ModuleName");

        // Shown before the list is built and hidden further down in onCreate or from
        // onBindViewHolder.
        loader.showProgress(IsPremiumActivityForPayments.this);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The surrounding layout closes the screen in the same way as the back icon.
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An empty shared list skips the loop and hides the loader at once, leaving the list with
        // no adapter.
        if(modules.size() != 0){

            for(int i=0;i<modules.size();i++){
                // String concatenation turns the field into text, so a null field becomes "null"
                // and does not match "false".
                String status = modules.get(i).status+"";
                if(status.equalsIgnoreCase("false")){
                    String moduleId = modules.get(i).moduleId+"";
                    String price = modules.get(i).price+"";
                    String isPremium = modules.get(i).isPremium+"";
                    status = modules.get(i).status+"";

                    // Parsing the text back gives typed values; if moduleId or price were null,
                    // the text "null" would make parseInt or parseDouble throw
                    // NumberFormatException.
                    Integer mId = Integer.parseInt(moduleId);
                    Double pId = Double.parseDouble(price);
                    Boolean iId = Boolean.parseBoolean(isPremium);
                    // Only status text "false" reaches here, so s is always false in each copy.
                    Boolean s = Boolean.parseBoolean(status);
                    selectedModules.add(new ModuleInfo(
                            mId,
                            pId,
                            iId,
                            s
                    ));

                    // A new adapter is built and attached for every matching module; each one
                    // wraps the same selectedModules list, so the last one attached shows every
                    // copied row.
                    PremiumAdapter sAdapter = new PremiumAdapter(
                            getApplicationContext(),
                            selectedModules,
                            moduleName);
                    premiumList.setHasFixedSize(true);
                    premiumList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    premiumList.setAdapter(sAdapter);
                    loader.hideProgress();
                }else{
                    // Modules whose status text is not "false" are only logged and get no row.
                    Log.e("statusFalse","statusFalse : "+status);
                }
            }
        }else{
            loader.hideProgress();
        }

    }

    /**
     * An inner class, so it reads the activity's yearOptions, monthOptions, totalAmount and loader
     * directly.
     */
    public class PremiumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<ModuleInfo> items;
        public final IsPremiumActivityForPayments activity = IsPremiumActivityForPayments.this;
        /**
         * Overwritten with the current row's price text on every bind, so it holds the price of
         * whichever row was bound last.
         */
        public String price = "";

        public class PremiumViewHolder extends RecyclerView.ViewHolder {
            public TextView moduleIdView, priceView,isPremiumView,statusView,packageDetailsView,totalAmountView;
            public Spinner yearSpinner,monthSpinner;

            public PremiumViewHolder(View v) {
                super(v);
                moduleIdView = v.findViewById(R.id.tvmoduleId);
                priceView = v.findViewById(R.id.tvprice);
                isPremiumView = v.findViewById(R.id.tvIsPremium);
                statusView = v.findViewById(R.id.tvstatus);
                packageDetailsView = v.findViewById(R.id.tvpackageDetails);
                totalAmountView = v.findViewById(R.id.tvTotAmount);
                yearSpinner = v.findViewById(R.id.spnYear);
                monthSpinner = v.findViewById(R.id.spnMonth);

            }
        }

        /**
         * Only the list is kept; the context and module name arguments are not stored.
         */
        public PremiumAdapter(Context context, List<ModuleInfo> items,String moduleName) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent gives the row its layout params, while false leaves attaching the
            // row to the RecyclerView.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_layout_premium, parent, false);
            return new PremiumViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder only ever creates PremiumViewHolder.
            PremiumViewHolder holder = (PremiumViewHolder) viewHolder;
            ModuleInfo l = items.get(position);
            String moduleId = l.getModuleId()+"";
            price = l.getPrice()+"";
            String isPremium = l.getIsPremium()+"";
            String status = l.status+"";
            TextView tv;
            // Module ids 1 to 9 each get a label; for example, id 3 with price text "50.0" shows
            // "Library 50.0 - Per Month".
            switch (moduleId) {
                case "1":
                    if(status.equalsIgnoreCase("false")) {
                        holder.packageDetailsView.setText("Notice Board " + price + " - Per Month");
                    }
                    break;
                case "2":
                    if(status.equalsIgnoreCase("false")) {
                        holder.packageDetailsView.setText("Time Table "+price+" - Per Month");
                    }
                    break;
                case "3":
                    if(status.equalsIgnoreCase("false")) {
                        holder.packageDetailsView.setText("Library "+price+" - Per Month");
                    }
                    break;
                case "4":
                    if(status.equalsIgnoreCase("false")) {
                        holder.packageDetailsView.setText("Attendence "+price+" - Per Month");
                    }
                    break;
                case "5":
                    if(status.equalsIgnoreCase("false")) {
                        holder.packageDetailsView.setText("Home Work "+price+" - Per Month");
                    }
                    break;
                case "6":
                    if(status.equalsIgnoreCase("false")) {
                        holder.packageDetailsView.setText("Exams Information "+price+" - Per Month");
                    }
                    break;
                case "7":
                    if(status.equalsIgnoreCase("false")) {
                        holder.packageDetailsView.setText("Fees Details "+price+" - Per Month");
                    }
                    break;
                case "8":
                    if(status.equalsIgnoreCase("false")) {
                        holder.packageDetailsView.setText("Events "+price+" - Per Month");
                    }
                    break;
                case "9":
                    if(status.equalsIgnoreCase("false")) {
                        holder.packageDetailsView.setText("Holiday "+price+" - Per Month");
                    }
                    break;
                // Any other id leaves packageDetailsView with whatever text it already had.
                default:
                    break;
            }
            
            tv = holder.moduleIdView;
            tv.setText("Module Id : "+moduleId);
            tv = holder.priceView;
            tv.setText("Price : "+price);
            tv = holder.isPremiumView;
            tv.setText("Is Premium : "+isPremium);
            tv = holder.statusView;
            tv.setText("status : "+status);
            totalAmount = 0.00;
            // Hides the dialog on each bind, which also covers the case where onCreate has not
            // hidden it.
            loader.hideProgress();

            ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, yearOptions);
            yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.yearSpinner.setAdapter(yearAdapter);
            // The listener is given this adapter, the holder and the row position, so a selection
            // can be tied back to its row.
            holder.yearSpinner.setOnItemSelectedListener(new YearSpinnerListener(this,holder,position));

            ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, monthOptions);
            monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.monthSpinner.setAdapter(monthAdapter);
            holder.monthSpinner.setOnItemSelectedListener(new MonthSpinnerListener(this,holder,position));
        }
    }
}
