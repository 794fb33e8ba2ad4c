package com.calrorex.mobiluck.ads
