package com.calvora.mpaas.entity;

/**
 * The outcome of a page's file upload, handed back to the page.
 */
public class UploadFileH5Bean {
    private boolean resultFlag;
    private String errorMsg;
    private String result;
    private String identifier;

    /**
     * Each field is set on its own; any field left unset stays false or null.
     */
    public void setResultFlag(boolean resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
