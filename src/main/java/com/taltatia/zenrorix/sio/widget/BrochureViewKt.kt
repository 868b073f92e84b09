package com.taltatia.zenrorix.sio.widget
