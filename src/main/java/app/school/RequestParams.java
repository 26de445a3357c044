package app.school;

public class RequestParams {

    public RequestParams(String tenantKey, String diceCode, String feeId, String enrollId) {
    }
}
