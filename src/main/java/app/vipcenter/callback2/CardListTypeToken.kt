package app.vipcenter.callback2

import com.garvefen.healthmgr.homeservice.bean.CardContent
import com.google.gson.reflect.TypeToken

/** Gson type of the power-card module data: a list of CardContent. */
class CardListTypeToken : TypeToken<List<CardContent>>()
