// Stand-in for com.akexorcist.googledirection.model.Direction (the direction library is not served): a Directions API
// reply; the code reads status and error message under their shrunk names g and h.
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;

public class Direction {

    @SerializedName("status")
    public String g;

    @SerializedName("error_message")
    public String h;
}
