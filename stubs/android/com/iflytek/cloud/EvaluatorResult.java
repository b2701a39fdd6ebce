// Stands in for iFlytek MSC's EvaluatorResult (the MSC SDK is not served): the result XML text.
package com.iflytek.cloud;

public class EvaluatorResult {
    private final String resultString;

    EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
