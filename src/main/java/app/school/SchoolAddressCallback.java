/*
 * Retrofit callback for the organisation list, usable from either of two screens. Each constructor
 * fills one of the two activity fields and sets the other to null, and the response handler checks
 * which is set. For every organisation in the reply it turns each field into text and writes the
 * short name to the home screen or all fields to the details screen. Because the loop writes to
 * the same views for each entry, the last organisation in the list is what stays on screen. A
 * missing body or a failed call shows a toast on whichever screen was given.
 */
package app.school;

import android.util.Log;
import android.widget.Toast;

import com.alberex.ncs.HomeActivity;
import com.alberex.ncs.SchoolAddressDetailsActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the organisation list reply. It puts an organisation's short name into the home screen's
 * school name view, or fills the details screen's views, and logs every field.
 */
public class SchoolAddressCallback implements Callback<List<Organisation>> {

    /**
     * At most one of these two is non-null, and every use below checks for null first.
     */
    public final HomeActivity activity;
    public final SchoolAddressDetailsActivity detailsActivity;

    /**
     * Used from the home screen, where only the school name view is filled.
     */
    public SchoolAddressCallback(HomeActivity activity) {
        this.activity = activity;
        this.detailsActivity = null;
    }

    /**
     * Used from the details screen, where every address view is filled.
     */
    public SchoolAddressCallback(SchoolAddressDetailsActivity detailsActivity) {
        this.activity = null;
        this.detailsActivity = detailsActivity;
    }

    @Override
    public void onResponse(Call<List<Organisation>> call, Response<List<Organisation>> response) {
        // The body is null on an error status, which is routed to onFailure like a network error.
        final List<Organisation> schoolCompleteAddressList = response.body();
        if (schoolCompleteAddressList == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("School Complete Address List", "schoolCompleteAddressList : " + schoolCompleteAddressList.size());

        // An empty list leaves all views unchanged and logs only the size.
        for (int i = 0; i < schoolCompleteAddressList.size(); i++) {

            // Prefixing with an empty string turns numbers and nulls into text, so setText always
            // receives a non-null string.
            final String CID = "" + schoolCompleteAddressList.get(i).organisationId;
            final String OrganisationName = "" + schoolCompleteAddressList.get(i).organisationName;
            final String OrgShortName = "" + schoolCompleteAddressList.get(i).shortName;
            // The slogan value is taken from the contactPerson field.
            final String Slogan = "" + schoolCompleteAddressList.get(i).contactPerson;
            final String Address = "" + schoolCompleteAddressList.get(i).address;
            final String Area = "" + schoolCompleteAddressList.get(i).area;
            final String City = "" + schoolCompleteAddressList.get(i).city;
            final String District = "" + schoolCompleteAddressList.get(i).district;
            final String State = "" + schoolCompleteAddressList.get(i).state;
            final String Country = "" + schoolCompleteAddressList.get(i).country;
            final String PinCode = "" + schoolCompleteAddressList.get(i).pinCode;
            final String EmailId = "" + schoolCompleteAddressList.get(i).emailId;
            final String PhoneNo = "" + schoolCompleteAddressList.get(i).phoneNo;
            final String Fax = "" + schoolCompleteAddressList.get(i).fax;
            final String WebsiteUrl = "" + schoolCompleteAddressList.get(i).websiteUrl;
            final String Director = "" + schoolCompleteAddressList.get(i).director;
            final String DirectorPhoneNo = "" + schoolCompleteAddressList.get(i).directorPhoneNo;

            // Only the short name reaches the home screen.
            if (activity != null) activity.schoolNameText.setText(OrgShortName);
            if (detailsActivity != null) {
                detailsActivity.organizationName.setText(OrganisationName);
                detailsActivity.organizationShortName.setText(OrgShortName);
                detailsActivity.slogan.setText(Slogan);
                detailsActivity.address.setText(Address);
                detailsActivity.area.setText(Area);
                detailsActivity.city.setText(City);
                detailsActivity.district.setText(District);
                detailsActivity.state.setText(State);
                detailsActivity.country.setText(Country);
                detailsActivity.pinCode.setText(PinCode);
                detailsActivity.emailId.setText(EmailId);
                detailsActivity.phoneNo.setText(PhoneNo);
                detailsActivity.fax.setText(Fax);
                detailsActivity.schoolWebsite.setText(WebsiteUrl);
                detailsActivity.director.setText(Director);
                detailsActivity.directorPhoneNo.setText(DirectorPhoneNo);
            }

            Log.e("schoolAddressList", "CID : " + CID);
            // logs each value under its label, one line per field
            Log.e("schoolAddressList", "OrganisationName : " + OrganisationName);
            Log.e("schoolAddressList", "OrgShortName : " + OrgShortName);
            Log.e("schoolAddressList", "Slogan : " + Slogan);
            Log.e("schoolAddressList", "Address : " + Address);
            Log.e("schoolAddressList", "Area : " + Area);
            Log.e("schoolAddressList", "City : " + City);
            Log.e("schoolAddressList", "District : " + District);
            Log.e("schoolAddressList", "State : " + State);
            Log.e("schoolAddressList", "Country : " + Country);
            Log.e("schoolAddressList", "PinCode : " + PinCode);
            Log.e("schoolAddressList", "EmailId : " + EmailId);
            Log.e("schoolAddressList", "PhoneNo : " + PhoneNo);
            Log.e("schoolAddressList", "Fax : " + Fax);
            Log.e("schoolAddressList", "WebsiteUrl : " + WebsiteUrl);
            Log.e("schoolAddressList", "Director : " + Director);
            Log.e("schoolAddressList", "DirectorPhoneNo : " + DirectorPhoneNo);
        }
    }

    @Override
    public void onFailure(Call<List<Organisation>> call, Throwable t) {
        // Uses whichever screen was given as the toast's context.
        Toast.makeText(activity != null ? activity : detailsActivity, "Oops Something Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
