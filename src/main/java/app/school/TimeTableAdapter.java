/*
 * Binds a list of TimetableEntry rows to RecyclerView items, one inflated row per entry, showing
 * period, start and end time, subject and staff name. Rows whose period is "break" or "lunch
 * break" get a fixed label with the indicator and divider hidden.
 */
package app.school;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alberex.ncs.R;

import java.util.ArrayList;

public class TimeTableAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this list with the caller's own list without copying it. The
     * caller's later changes show after the adapter is notified, and the list must not be null
     * because getItemCount calls size() on it.
     */
    public ArrayList<TimetableEntry> items = new ArrayList<TimetableEntry>();





    public class TimeTableViewHolder extends RecyclerView.ViewHolder
    {
        public TextView period;
        public TextView startTime;
        public TextView endTime;
        public TextView subjectName;
        public TextView empName;
        public View divider;
        public LinearLayout statusLight;



        public TimeTableViewHolder(View itemView) {
            super(itemView);

            period= itemView.findViewById(R.id.tvPeriod);
            startTime= itemView.findViewById(R.id.tvStartTime);
            endTime= itemView.findViewById(R.id.tvEndTime);
            subjectName= itemView.findViewById(R.id.tvSubjectName);
            empName= itemView.findViewById(R.id.tvEmpName);
            divider= itemView.findViewById(R.id.view);
            statusLight = itemView.findViewById(R.id.llLight);

        }
    }


    public TimeTableAdapter(Context context, ArrayList<TimetableEntry> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_time_table,viewGroup,false);
        return new TimeTableViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates TimeTableViewHolder.
        TimeTableViewHolder myRecyclerViewHolder=(TimeTableViewHolder) viewHolder;


        String period = items.get(i).period;
        String subName = items.get(i).subjectName;
        String stTime = items.get(i).startTime;
        String endTime = items.get(i).endTime;
        String empName = items.get(i).empName;

        myRecyclerViewHolder.period.setText(period);
        myRecyclerViewHolder.subjectName.setText(subName);
        myRecyclerViewHolder.startTime.setText(stTime);
        myRecyclerViewHolder.endTime.setText(endTime);
        myRecyclerViewHolder.empName.setText(empName);
        // Both views are made visible again before the break checks because holders are recycled.
        // Without this, a holder last used for a break row would stay hidden for a normal period.
        myRecyclerViewHolder.statusLight.setVisibility(View.VISIBLE);
        myRecyclerViewHolder.divider.setVisibility(View.VISIBLE);

        // Break rows show a fixed label and hide the indicator and divider
        if (items.get(i).period.equals("break")){
            myRecyclerViewHolder.subjectName.setText("SHORT BREAK");
            myRecyclerViewHolder.statusLight.setVisibility(View.GONE);
            myRecyclerViewHolder.divider.setVisibility(View.GONE);
        }
        if (items.get(i).period.equals("lunch break")){
            myRecyclerViewHolder.subjectName.setText("LUNCH BREAK");
            myRecyclerViewHolder.statusLight.setVisibility(View.GONE);
            myRecyclerViewHolder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView pools holders by
     * type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions. RecyclerView uses them only when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
