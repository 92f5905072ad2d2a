/*
 * Gives Gson the full generic type for parsing health report responses.
 */
package app.report.vm

import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.report.bean.HealthReportData

class HealthReportTypeToken : TypeToken<HttpResult<HealthReportData>>()
