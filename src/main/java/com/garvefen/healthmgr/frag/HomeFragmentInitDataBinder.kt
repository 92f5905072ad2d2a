package com.garvefen.healthmgr.frag
