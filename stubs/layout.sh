#!/usr/bin/env bash
# Stand-in for the Windows folders C:\voiceapp\ and C:\airtel\ (the code builds those paths with
# backslashes): lays out a run folder in which each path the code builds is one file or folder
# name, backslashes included, linked to the schemas and log4j.properties of src/main/framework and
# to the sample configs of stubs/sample. Usage: bash stubs/layout.sh [RUN_FOLDER]
set -eu
root=$(cd "$(dirname "$0")/.." && pwd)
run=${1:-$root/target/run}
mkdir -p "$run"
cd "$run"
fw=$root/src/main/framework
sample=$root/stubs/sample
link() { ln -sfn "$1" "$2"; }

link "$fw/host/log4j.properties" 'C:\voiceapp\\host\log4j.properties'
link "$sample/XL-ConfigFile" 'C:\voiceapp\XL-ConfigFile\'
link "$sample/host/rest" 'C:\voiceapp\host\rest\'
link "$fw/xsd/restbean.xsd" 'C:\voiceapp\\xsd\restbean.xsd'
link "$sample/host/sp" 'C:\voiceapp\host\sp\'
link "$fw/xsd/dbbean.xsd" 'C:\voiceapp\\xsd\dbbean.xsd'
link "$sample/db" 'C:\voiceapp\\db\'
link "$fw/xsd/dbconfig.xsd" 'C:\voiceapp\xsd\dbconfig.xsd'

# Test reads the IVRDB config from C:\airtel\\db\, TestDB the AIRTEL one from C:\airtel\db\dbConfig.xml.
link "$fw/host/log4j.properties" 'C:\airtel\\host\log4j.properties'
mkdir -p 'C:\airtel\\db\'
link "$sample/db/ivrdb.xml" 'C:\airtel\\db\/ivrdb.xml'
link "$fw/xsd/dbconfig.xsd" 'C:\airtel\xsd\dbconfig.xsd'
link "$sample/db/airtel.xml" 'C:\airtel\db\dbConfig.xml'

# The H2 stand-in's table and rows, run by the sample DB configs' INIT.
link "$root/stubs/segmentation.sql" segmentation.sql
