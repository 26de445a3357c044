/*
 * Declares the school server's HTTP endpoints as a Retrofit interface, with each method mapped to
 * one request. @Path values are substituted into the URL, the Authorization token is passed per
 * call, and the response is converted into the declared model type by the converter the Retrofit
 * instance is built with. Nothing is sent until the returned Call is executed or enqueued, and a
 * Call runs only once, so it must be cloned to retry. login is the only form-encoded POST and
 * returns the StudentSession whose token callers pass to the authenticated methods. Retrofit
 * leaves out any @Field whose value is null, and writes cid as decimal text.
 */
package app.network;

import app.school.AcademicYear;
import app.school.AttendanceRecord;
import app.school.Branch;
import app.school.DateRange;
import app.school.DueItem;
import app.school.Exam;
import app.school.ExamResult;
import app.school.ExamSchedule;
import app.school.FeeReceipt;
import app.school.FeeSummary;
import app.school.Holiday;
import app.school.Homework;
import app.school.LibraryBook;
import app.school.MonthlyAttendance;
import app.school.NoticeItem;
import app.school.Organisation;
import app.school.RequestParams;
import app.school.SchedulerEvent;
import app.school.StudentRecord;
import app.school.StudentSession;
import app.school.SubjectMarks;
import app.school.TimetableEntry;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

public interface ApiService {

    // --- Authentication ---
    @FormUrlEncoded
    @POST("token")
    Call<StudentSession> login(
            @Field("grant_type") String grantType,
            @Field("username") String username,
            @Field("password") String password,
            @Field("client_id") String clientId,
            @Field("OrgCode") String orgCode,
            @Field("CID") int cid
    );

    /**
     * This call takes no Authorization parameter, so it can be made before login has produced a
     * token.
     */
    @GET("api/Login/SelectBranches/ncs")
    Call<List<Branch>> getBranches();

    /**
     * The token string is sent verbatim as the header value, so any scheme prefix must already be
     * part of it. CID is a path segment, which is why it is a String here.
     */
    @GET("api/Login/BranchDetails/ncs/{CID}")
    Call<List<Organisation>> getBranchDetails(
            @Header("Authorization") String token,
            @Path("CID") String cid
    );

    /**
     * The RequestParams object is serialised as the request body by the configured converter, and
     * the reply is read back into the same type; no Authorization header is attached by this
     * method.
     */
    @POST("api/Login/ChangePassword")
    Call<RequestParams> changePassword(@Body RequestParams body);

    // --- Student Info ---
    @GET("api/StudentInformation/BindStudentDetails/ncs/{InstitutionId}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<StudentRecord>> getStudentDetails(
            @Header("Authorization") String token,
            @Path("InstitutionId") String institutionId
    );

    @GET("api/StudentInformation/BindAcademicYear/ncs/{InstitutionId}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<AcademicYear>> getAcademicYears(
            @Header("Authorization") String token,
            @Path("InstitutionId") String institutionId
    );

    /**
     * The server's answer is typed as a list of DateRange, so callers read the elements they need
     * and must cope with an empty list.
     */
    @GET("api/StudentInformation/GetDefaultAcademicYear/ncs/{CID}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<DateRange>> getDefaultAcademicYear(
            @Header("Authorization") String token,
            @Path("CID") String cid
    );

    // --- Attendance ---
    @GET("api/Attendance/GetAttendance/ncs/{institutionId}/{CID}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<MonthlyAttendance>> getAttendance(
            @Header("Authorization") String token,
            @Path("institutionId") String institutionId,
            @Path("CID") String cid
    );

    /**
     * Segments are filled in the order institution, CID, month, year. Retrofit writes month and
     * year exactly as passed, so any padding or naming the server expects has to be done by the
     * caller.
     */
    @GET("api/Attendance/GetMonthAttendance/ncs/{institutionId}/{CID}/{strMonth}/{strYear}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<AttendanceRecord>> getMonthAttendance(
            @Header("Authorization") String token,
            @Path("institutionId") String institutionId,
            @Path("CID") String cid,
            @Path("strMonth") String month,
            @Path("strYear") String year
    );

    // --- Exams ---
    @GET("api/Exams/BindExams/ncs/{CID}")
    Call<List<Exam>> getExams(
            @Header("Authorization") String token,
            @Path("CID") String cid
    );

    @GET("api/Exams/GetExamMarks/ncs/{EnrollId}/{ExamId}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<SubjectMarks>> getExamMarks(
            @Header("Authorization") String token,
            @Path("EnrollId") String enrollId,
            @Path("ExamId") String examId
    );

    @GET("api/Exams/BindExamDetails/ncs/{InstitutionId}/{AcademicYearID}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<ExamResult>> getExamDetails(
            @Header("Authorization") String token,
            @Path("InstitutionId") String institutionId,
            @Path("AcademicYearID") String academicYearId
    );

    // --- Fees ---
    @GET("api/Fees/BindFeeDetails/ncs/{institutionId}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<FeeSummary>> getFeeDetails(
            @Header("Authorization") String token,
            @Path("institutionId") String institutionId
    );

    @GET("api/Fees/GetFeePaymentDetails/ncs/{EnrollId}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<FeeReceipt>> getFeePayments(
            @Header("Authorization") String token,
            @Path("EnrollId") String enrollId
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * in the base URL. getFeeWiseDuesForm's relative path is instead appended after the base URL.
     * The two methods take the same EnrollId and return the same type, and differ only in that
     * resolution and the Content-Type header.
     */
    @GET("/api/Fees/GetFeeWiseDues/ncs/{EnrollId}")
    Call<List<DueItem>> getFeeWiseDues(
            @Header("Authorization") String token,
            @Path("EnrollId") String enrollId
    );

    @GET("api/Fees/GetFeeWiseDues/ncs/{EnrollId}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<DueItem>> getFeeWiseDuesForm(
            @Header("Authorization") String token,
            @Path("EnrollId") String enrollId
    );

    // --- Timetable ---
    @GET("api/TimeTable/GetBindTimeTable/ncs/{institutionId}/{CID}/{weekdays}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<TimetableEntry>> getTimeTable(
            @Header("Authorization") String token,
            @Path("institutionId") String institutionId,
            @Path("CID") String cid,
            @Path("weekdays") String weekday
    );

    /**
     * Unlike getTimeTable, this call sends no fixed Content-Type header; CID and exam id fill the
     * path in that order.
     */
    @GET("api/TimeTable/GetBindExamTimeTable/ncs/{CID}/{ExamsID}")
    Call<List<ExamSchedule>> getExamTimeTable(
            @Header("Authorization") String token,
            @Path("CID") String cid,
            @Path("ExamsID") String examId
    );

    // --- Notice Board ---
    @GET("api/NoticeBoard/GetBindNoticeBoard/ncs/{CID}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<NoticeItem>> getNoticeBoard(
            @Header("Authorization") String token,
            @Path("CID") String cid
    );

    // --- Homework ---
    @GET("api/HomeWork/BindHomeWorkStudentDetails/ncs/{InstitutionId}/{Date}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<Homework>> getHomeWork(
            @Header("Authorization") String token,
            @Path("InstitutionId") String institutionId,
            @Path("Date") String date
    );

    // --- Library ---
    @GET("api/Library/GetBindLibrary/ncs/{institutionId}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<LibraryBook>> getLibrary(
            @Header("Authorization") String token,
            @Path("institutionId") String institutionId
    );

    // --- Calendar / Scheduler ---
    @GET("API/Scheduler/GetBindScheduler/ncs/{CID}/{Date}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<SchedulerEvent>> getScheduler(
            @Header("Authorization") String token,
            @Path("CID") String cid,
            @Path("Date") String date
    );

    // --- Holidays ---
    @GET("api/Holidays/BindHolidays/ncs/{CID}")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<List<Holiday>> getHolidays(
            @Header("Authorization") String token,
            @Path("CID") String cid
    );
}
