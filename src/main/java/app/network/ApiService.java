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

import h.b_2;
import h.s.c_2;
import h.s.e_2;
import h.s.f_2;
import h.s.i_2;
import h.s.j;
import h.s.m;
import h.s.q;

import java.util.List;

/**
 * In every path, each {name} placeholder has a parameter annotated with exactly the same string.
 * Case matters: some paths use institutionId and others InstitutionId, and each must match its own
 * parameter. All calls except login, getBranches and changePassword take the Authorization token
 * as their first argument. Identifiers such as CID are passed as Strings everywhere except login,
 * which takes an int.
 */
public interface ApiService {

    // --- Authentication ---
    @e_2
    @m("token")
    b_2<StudentSession> login(
            @c_2("grant_type") String grantType,
            @c_2("username") String username,
            @c_2("password") String password,
            @c_2("client_id") String clientId,
            @c_2("OrgCode") String orgCode,
            @c_2("CID") int cid
    );

    /**
     * Takes no token, so it can run before login.
     */
    @f_2("api/Login/SelectBranches/ncs")
    b_2<List<Branch>> getBranches();

    @f_2("api/Login/BranchDetails/ncs/{CID}")
    b_2<List<Organisation>> getBranchDetails(
            @i_2("Authorization") String token,
            @q("CID") String cid
    );

    /**
     * Takes no Authorization argument. All of its input travels in the RequestParams body.
     */
    @m("api/Login/ChangePassword")
    b_2<RequestParams> changePassword(@h.s.a_2 RequestParams body);

    // --- Student Info ---
    @f_2("api/StudentInformation/BindStudentDetails/ncs/{InstitutionId}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<StudentRecord>> getStudentDetails(
            @i_2("Authorization") String token,
            @q("InstitutionId") String institutionId
    );

    @f_2("api/StudentInformation/BindAcademicYear/ncs/{InstitutionId}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<AcademicYear>> getAcademicYears(
            @i_2("Authorization") String token,
            @q("InstitutionId") String institutionId
    );

    @f_2("api/StudentInformation/GetDefaultAcademicYear/ncs/{CID}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<DateRange>> getDefaultAcademicYear(
            @i_2("Authorization") String token,
            @q("CID") String cid
    );

    // --- Attendance ---
    @f_2("api/Attendance/GetAttendance/ncs/{institutionId}/{CID}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<MonthlyAttendance>> getAttendance(
            @i_2("Authorization") String token,
            @q("institutionId") String institutionId,
            @q("CID") String cid
    );

    /**
     * Four placeholders, each filled from the parameter of the same name. Month and year are
     * Strings, and their text goes into the path as given.
     */
    @f_2("api/Attendance/GetMonthAttendance/ncs/{institutionId}/{CID}/{strMonth}/{strYear}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<AttendanceRecord>> getMonthAttendance(
            @i_2("Authorization") String token,
            @q("institutionId") String institutionId,
            @q("CID") String cid,
            @q("strMonth") String month,
            @q("strYear") String year
    );

    // --- Exams ---
    @f_2("api/Exams/BindExams/ncs/{CID}")
    b_2<List<Exam>> getExams(
            @i_2("Authorization") String token,
            @q("CID") String cid
    );

    @f_2("api/Exams/GetExamMarks/ncs/{EnrollId}/{ExamId}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<SubjectMarks>> getExamMarks(
            @i_2("Authorization") String token,
            @q("EnrollId") String enrollId,
            @q("ExamId") String examId
    );

    @f_2("api/Exams/BindExamDetails/ncs/{InstitutionId}/{AcademicYearID}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<ExamResult>> getExamDetails(
            @i_2("Authorization") String token,
            @q("InstitutionId") String institutionId,
            @q("AcademicYearID") String academicYearId
    );

    // --- Fees ---
    @f_2("api/Fees/BindFeeDetails/ncs/{institutionId}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<FeeSummary>> getFeeDetails(
            @i_2("Authorization") String token,
            @q("institutionId") String institutionId
    );

    @f_2("api/Fees/GetFeePaymentDetails/ncs/{EnrollId}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<FeeReceipt>> getFeePayments(
            @i_2("Authorization") String token,
            @q("EnrollId") String enrollId
    );

    /**
     * Same path and parameters as getFeeWiseDuesForm, except that this path begins with "/" and
     * carries no Content-Type header line.
     */
    @f_2("/api/Fees/GetFeeWiseDues/ncs/{EnrollId}")
    b_2<List<DueItem>> getFeeWiseDues(
            @i_2("Authorization") String token,
            @q("EnrollId") String enrollId
    );

    @f_2("api/Fees/GetFeeWiseDues/ncs/{EnrollId}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<DueItem>> getFeeWiseDuesForm(
            @i_2("Authorization") String token,
            @q("EnrollId") String enrollId
    );

    // --- Timetable ---
    @f_2("api/TimeTable/GetBindTimeTable/ncs/{institutionId}/{CID}/{weekdays}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<TimetableEntry>> getTimeTable(
            @i_2("Authorization") String token,
            @q("institutionId") String institutionId,
            @q("CID") String cid,
            @q("weekdays") String weekday
    );

    /**
     * Like getExams and getFeeWiseDues, this declares no Content-Type header line.
     */
    @f_2("api/TimeTable/GetBindExamTimeTable/ncs/{CID}/{ExamsID}")
    b_2<List<ExamSchedule>> getExamTimeTable(
            @i_2("Authorization") String token,
            @q("CID") String cid,
            @q("ExamsID") String examId
    );

    // --- Notice Board ---
    @f_2("api/NoticeBoard/GetBindNoticeBoard/ncs/{CID}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<NoticeItem>> getNoticeBoard(
            @i_2("Authorization") String token,
            @q("CID") String cid
    );

    // --- Homework ---
    @f_2("api/HomeWork/BindHomeWorkStudentDetails/ncs/{InstitutionId}/{Date}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<Homework>> getHomeWork(
            @i_2("Authorization") String token,
            @q("InstitutionId") String institutionId,
            @q("Date") String date
    );

    // --- Library ---
    @f_2("api/Library/GetBindLibrary/ncs/{institutionId}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<LibraryBook>> getLibrary(
            @i_2("Authorization") String token,
            @q("institutionId") String institutionId
    );

    // --- Calendar / Scheduler ---
    @f_2("API/Scheduler/GetBindScheduler/ncs/{CID}/{Date}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<SchedulerEvent>> getScheduler(
            @i_2("Authorization") String token,
            @q("CID") String cid,
            @q("Date") String date
    );

    // --- Holidays ---
    @f_2("api/Holidays/BindHolidays/ncs/{CID}")
    @j("Content-Type:application/x-www-form-urlencoded")
    b_2<List<Holiday>> getHolidays(
            @i_2("Authorization") String token,
            @q("CID") String cid
    );
}
