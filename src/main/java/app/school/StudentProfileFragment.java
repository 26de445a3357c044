/*
 * Builds the personal profile screen. onCreateView inflates the layout, looks up thirteen
 * TextViews and sets each one from a matching static field of AppConstants, with "-NA-" as the
 * fallback. The fragment overrides no other method, so the text comes wholly from AppConstants at
 * inflation time.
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
 * Shows the student's personal details, read from static fields on AppConstants when the view is
 * created.
 */
public class StudentProfileFragment extends Fragment {
    /**
     * These public view fields are null until onCreateView assigns them, and afterwards they point
     * at the views inflated last.
     */
    public TextView dobView;
    public TextView admissionNoView;
    public TextView admissionDateView;
    public TextView motherTongueView;
    public TextView addressView;
    public TextView mobileNoView;
    public TextView emailIdView;
    public TextView aadharNoView;
    public TextView classGroupView;
    public TextView studentIdView;
    public TextView bloodGroupView;
    public TextView identityMark1View;
    public TextView identityMark2View;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would fail.
        View v = inflater.inflate(R.layout.fragment_student_personel_profile, container, false);

        // Each ID must exist in fragment_student_personel_profile; a missing ID makes findViewById
        // return null, and the setText below then throws.
        studentIdView = v.findViewById(R.id.tvStudentId);
        admissionNoView = v.findViewById(R.id.tvAddmisionNo);
        aadharNoView = v.findViewById(R.id.tvAdharNo);
        classGroupView = v.findViewById(R.id.tvClassGroup);
        admissionDateView = v.findViewById(R.id.tvAdmissionDate);
        dobView = v.findViewById(R.id.tvDOB);
        bloodGroupView = v.findViewById(R.id.tvBloodGroup);
        addressView = v.findViewById(R.id.tvAddress);
        mobileNoView = v.findViewById(R.id.tvMobileNo);
        emailIdView = v.findViewById(R.id.tvEmailId);
        motherTongueView = v.findViewById(R.id.tvMotherTounge);
        identityMark1View = v.findViewById(R.id.tvIdentityMark1);
        identityMark2View = v.findViewById(R.id.tvIdentityMark2);

        // Values are read once, here. AppConstants must be filled before the view is created,
        // and later changes show only after the view is recreated. A null or empty value shows
        // "-NA-"; equalsIgnoreCase("") matches only the empty string, so a value of spaces is
        // shown as it is.
        if (AppConstants.admissionNo != null && !AppConstants.admissionNo.equalsIgnoreCase("")) {
            // The "" prefix does not change the text; the value is shown exactly as stored.
            admissionNoView.setText("" + AppConstants.admissionNo);
        } else {
            // "-NA-" is the shared placeholder that every block below uses for a missing value.
            admissionNoView.setText("-NA-");
        }
        // Each field is handled by its own block, so the order of the blocks does not change the
        // result.
        if (AppConstants.studentId != null && !AppConstants.studentId.equalsIgnoreCase("")) {
            studentIdView.setText("" + AppConstants.studentId);
        } else {
            studentIdView.setText("-NA-");
        }
        if (AppConstants.admissionDate != null && !AppConstants.admissionDate.equalsIgnoreCase("")) {
            admissionDateView.setText("" + AppConstants.admissionDate);
        } else {
            admissionDateView.setText("-NA-");
        }
        if (AppConstants.aadharNumber != null && !AppConstants.aadharNumber.equalsIgnoreCase("")) {
            aadharNoView.setText("" + AppConstants.aadharNumber);
        } else {
            aadharNoView.setText("-NA-");
        }
        if (AppConstants.course != null && !AppConstants.course.equalsIgnoreCase("")) {
            // The class-group view is filled from AppConstants.course.
            classGroupView.setText("" + AppConstants.course);
        } else {
            classGroupView.setText("-NA-");
        }
        if (AppConstants.studentDob != null && !AppConstants.studentDob.equalsIgnoreCase("")) {
            dobView.setText("" + AppConstants.studentDob);
        } else {
            dobView.setText("-NA-");
        }
        if (AppConstants.bloodGroup != null && !AppConstants.bloodGroup.equalsIgnoreCase("")) {
            bloodGroupView.setText("" + AppConstants.bloodGroup);
        } else {
            bloodGroupView.setText("-NA-");
        }
        if (AppConstants.studentAddress != null && !AppConstants.studentAddress.equalsIgnoreCase("")) {
            addressView.setText("" + AppConstants.studentAddress);
        } else {
            addressView.setText("-NA-");
        }
        // A new profile line needs three matching parts: a view field, a lookup above and a block
        // like these.
        if (AppConstants.mobile != null && !AppConstants.mobile.equalsIgnoreCase("")) {
            mobileNoView.setText("" + AppConstants.mobile);
        } else {
            mobileNoView.setText("-NA-");
        }
        if (AppConstants.email != null && !AppConstants.email.equalsIgnoreCase("")) {
            emailIdView.setText("" + AppConstants.email);
        } else {
            emailIdView.setText("-NA-");
        }
        if (AppConstants.motherTongue != null && !AppConstants.motherTongue.equalsIgnoreCase("")) {
            motherTongueView.setText("" + AppConstants.motherTongue);
        } else {
            motherTongueView.setText("-NA-");
        }
        if (AppConstants.identityMark1 != null && !AppConstants.identityMark1.equalsIgnoreCase("")) {
            identityMark1View.setText("" + AppConstants.identityMark1);
        } else {
            identityMark1View.setText("-NA-");
        }
        if (AppConstants.identityMark2 != null && !AppConstants.identityMark2.equalsIgnoreCase("")) {
            identityMark2View.setText("" + AppConstants.identityMark2);
        } else {
            identityMark2View.setText("-NA-");
        }

        // The view is returned with every text already set, so it shows complete on first draw.
        return v;
    }
}
