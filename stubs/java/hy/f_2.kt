// Stand-in for Tiny's batch file callback (com.zxy.tiny), under the short name the callers use: a(isSuccess, outfiles).
package hy

fun interface f_2 { fun a(isSuccess: Boolean, outfile: Array<String>?) }
