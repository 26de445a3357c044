/*
 * Inflates the parent-details layout, looks up six text views and fills each from one static
 * AppConstants value. Every field follows the same rule: null or empty shows -NA-, and anything
 * else is shown as given. Nothing is refreshed after the view is built.
 */
package app.school;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alberex.ncs.R;

/**
 * Shows parent names, phone numbers and occupations from AppConstants, read once when the view
 * is created.
 */
public class ParentDetailsFragment extends Fragment {

    /**
     * These fields are null until onCreateView assigns them, and afterwards they refer to the
     * views of the most recent inflation.
     */
    public TextView fatherName, motherMobileNo, motherOccupation, fatherMobileNo, fatherOccupation, motherName;
    /**
     * The framework recreates fragments through this public no-argument constructor, for example
     * after a configuration change.
     */
    public ParentDetailsFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {




        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_parents_details, container, false);
        fatherName = view.findViewById(R.id.tvFatherName);
        // The father's number goes to the view with id tvMobileNo, while the mother's uses
        // tvMotherMobileNo.
        fatherMobileNo = view.findViewById(R.id.tvMobileNo);
        fatherOccupation = view.findViewById(R.id.tvFatherOccupation);
        motherName = view.findViewById(R.id.tvMotherName);
        motherMobileNo = view.findViewById(R.id.tvMotherMobileNo);
        motherOccupation = view.findViewById(R.id.tvMotherOccupation);

        // Example: a null or "" father name shows -NA-; a name of a single space is not empty and
        // is shown as a blank.
        if(AppConstants.fatherName != null && !AppConstants.fatherName.equalsIgnoreCase("")) {
            fatherName.setText("" + AppConstants.fatherName);
        }
        else
        {
            fatherName.setText("-NA-");
        }
        if(AppConstants.fatherMobileNo != null && !AppConstants.fatherMobileNo.equalsIgnoreCase("")) {
            fatherMobileNo.setText("" + AppConstants.fatherMobileNo);
        }
        else
        {
            fatherMobileNo.setText("-NA-");
        }
        if(AppConstants.fatherOccupation != null && !AppConstants.fatherOccupation.equalsIgnoreCase("")) {
            fatherOccupation.setText("" + AppConstants.fatherOccupation);
        }
        else
        {
            fatherOccupation.setText("-NA-");
        }
        if(AppConstants.motherName != null && !AppConstants.motherName.equalsIgnoreCase("")) {
            motherName.setText("" + AppConstants.motherName);
        }

        else
        {
            motherName.setText("-NA-");
        }
        if(AppConstants.motherMobileNo != null && !AppConstants.motherMobileNo.equalsIgnoreCase("")) {
            motherMobileNo.setText("" + AppConstants.motherMobileNo);
        }
        else
        {
            motherMobileNo.setText("-NA-");
        }
        if(AppConstants.motherOccupation != null && !AppConstants.motherOccupation.equalsIgnoreCase("")) {
            motherOccupation.setText("" + AppConstants.motherOccupation);
        }
        else
        {
            motherOccupation.setText("-NA-");
        }


        return view;
    }
}
